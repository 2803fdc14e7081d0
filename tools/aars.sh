#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path, their res/ and
# manifest packages go to Debian's aapt, which makes R for the app and each AAR, and the resource APK
# that Robolectric loads (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d=$t/aar-x/$n
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  case $n in androidx.test*) out=$t/test-classes ;; esac
  [ -f "$d/classes.jar" ] && { unzip -qqo "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" ${extra:+--extra-packages "$extra"} \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.selbetor.swmbu
P
