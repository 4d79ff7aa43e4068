#!/usr/bin/env bash
# Build step that Maven runs before compiling (there is no Android Gradle plugin here):
# unpacks the Android libraries that maven-dependency-plugin copied to target/aar into
# target/classes, compiles the resources with Debian's aapt into target/resources.ap_ and the
# R classes, builds native-lib with gcc, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=target GEN=target/generated-sources/r
rm -rf $T/aar-x $T/rtxt && mkdir -p $T/classes $T/aar-x $T/rtxt $T/lib $GEN
res=(-S src/main/res)
# the libraries in the pom's order, dependents before their dependencies (the first -S wins)
for a in $(sed -n 's|.*<artifactId>\(.*\)</artifactId><version>\(.*\)</version>.*|\1-\2|p' pom.xml); do
  f=$T/aar/$a d=$T/aar-x/$a
  if [ -f $f.jar ]; then unzip -qo $f.jar -d $T/classes; continue; fi
  unzip -qo $f.aar -d $d
  unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $T/classes; done
  [ -d $d/res ] || continue
  # what aapt1 rejects as the libraries ship it
  find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
    's/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g
     s/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
  find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res+=(-S $d/res)
  pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ ! -s $d/R.txt ] || cat $d/R.txt >> $T/rtxt/$pkg
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J $GEN --output-text-symbols $T -F $T/resources.ap_
# one R class a library package, with the app's final ids
for r in $T/rtxt/*; do
  pkg=$(basename $r) && mkdir -p $GEN/${pkg//.//}
  awk -v pkg=$pkg 'BEGIN { print "package " pkg ";\npublic final class R {" }
    NR == FNR { want[$2 " " $3]; next }
    ($2 " " $3) in want {
      if ($2 != t) { if (t) print "  }"; t = $2; print "  public static final class " t " {" }
      v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); print "    public static final " $1 " " $3 " = " v ";" }
    END { if (t) print "  }"; print "}" }' $r $T/R.txt > $GEN/${pkg//.//}/R.java
done
gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o $T/lib/libnative-lib.so src/main/cpp/native-lib.c
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" com.valvivio.japaneseverbconjugator \
  > $T/classes/com/android/tools/test_config.properties
