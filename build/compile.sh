#!/usr/bin/env bash
# The Android part of the Maven build (run at the compile phase): the AARs that Maven unpacked give
# their classes to the class path and their res/ to aapt, aapt links src/main/res into R classes
# and a resources apk for Robolectric, then Kotlin and Java are compiled together.
# Files that do not compile yet are listed in build/excludes.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.alvobex.beautynus
OWN_PACKAGES=com.elvelia.and.base:com.garnolor.mvvm
rm -rf $T/gen && mkdir -p $T/classes $T/gen

# 1. AARs: classes.jar (and libs/) onto the class path, res/ and package into the link.
packages=$OWN_PACKAGES
res_args=(-S src/main/res)
for aar in $T/aar/*.aar; do
  d=${aar%.aar}/
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    # aapt 1 takes no <id> tag in values files.
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "${d}res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done

# 2. Resources: R.java for the app and every package whose R is read, and the apk Robolectric loads.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I $FW \
  -J $T/gen --extra-packages "$packages" -F $T/resources.apk
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$APP
PROPS

# 3. Sources: the app's, the stand-ins under stubs/java and the generated R, less the excludes.
CP="$(cat $T/classpath.txt):$T/classes"
excludes=$(grep -v '^\s*\(#\|$\)' build/excludes.txt || true)
{ find src/main/java $(ls -d stubs/java 2>/dev/null) -name '*.java' -o -name '*.kt' 2>/dev/null; find $T/gen -name '*.java'; } | sort |
  awk -v ex="$excludes" 'BEGIN { n = split(ex, e, "\n") } { for (i = 1; i <= n; i++) if (index($0, e[i]) == 1) next; print }' > $T/sources.txt
# android-all carries Kotlin 1.9 module files that the 1.7 compiler can't read: it gets a copy without them.
ALL=$(tr ':' '\n' < $T/classpath.txt | grep android-all)
[ -f $T/kotlinc/android-all.jar ] || python3 -c "import sys, zipfile
with zipfile.ZipFile(sys.argv[1]) as i, zipfile.ZipFile(sys.argv[2], 'w') as o:
    [o.writestr(e, i.read(e)) for e in i.infolist() if not e.filename.endswith('.kotlin_module')]" "$ALL" $T/kotlinc/android-all.jar
grep -q '\.kt$' $T/sources.txt && {
  java -cp "$(ls $T/kotlinc/*.jar | grep -v 'android-extensions\|android-all' | paste -sd:)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -d $T/classes -cp "${CP/$ALL/$T/kotlinc/android-all.jar}" -no-stdlib -no-reflect -jvm-target 1.8 -Xskip-metadata-version-check -nowarn -Xnullability-annotations=@android.annotation:warn \
    -Xplugin=$T/kotlinc/android-extensions.jar -P plugin:org.jetbrains.kotlin.android:package=$APP \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" $(cat $T/sources.txt)
}
grep '\.java$' $T/sources.txt > $T/java-sources.txt
javac -nowarn -Xlint:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -d $T/classes -cp "$CP" @$T/java-sources.txt
