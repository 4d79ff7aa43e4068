/*
 * native-lib: the base addresses of the web services the app reads.
 * The system property "conjugator.services" (or the environment variable CONJUGATOR_SERVICES),
 * when set to a base URL such as http://127.0.0.1:8080/, points all four services at that
 * server instead, each under its own path (the stub server of stubs/ answers there).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring service(JNIEnv *env, const char *real, const char *path) {
    char url[1024];
    const char *base = getenv("CONJUGATOR_SERVICES");
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring prop = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "conjugator.services"));
    if (prop != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, prop, NULL);
        snprintf(url, sizeof url, "%s%s", chars, path);
        (*env)->ReleaseStringUTFChars(env, prop, chars);
    } else if (base != NULL) {
        snprintf(url, sizeof url, "%s%s", base, path);
    } else {
        return (*env)->NewStringUTF(env, real);
    }
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_com_valvivio_japaneseverbconjugator_utilies_DataFetchUtilConj_urlConjFromJNI(JNIEnv *env, jobject thiz) {
    return service(env, "https://conjugator.reverso.net/conjugation-japanese-verb-", "conjugation/");
}

JNIEXPORT jstring JNICALL
Java_com_valvivio_japaneseverbconjugator_utilies_DataFetchContext_urlCtxFromJNI(JNIEnv *env, jobject thiz) {
    return service(env, "https://context.reverso.net/translation/", "context/");
}

JNIEXPORT jstring JNICALL
Java_com_valvivio_japaneseverbconjugator_utilies_DataFetchSynonym_urlSynmFromJNI(JNIEnv *env, jobject thiz) {
    return service(env, "https://synonyms.reverso.net/synonym/ja/", "synonyms/");
}

JNIEXPORT jstring JNICALL
Java_com_valvivio_japaneseverbconjugator_MainActivity_urlSndFromJNI(JNIEnv *env, jobject thiz) {
    return service(env, "https://voice.reverso.net/RestPronunciation.svc/v1/output=json/GetVoiceStream/voiceName=",
                   "voice/");
}
