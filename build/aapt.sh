#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path, generates R with Debian's aapt and hands the
# resources to Robolectric through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/assets"
res=() pkgs=com.longcheng.waimaibiz
for a in "$t"/aar/*.aar; do
  d=${a%.aar}/
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && jar xf "$a")
  case $a in */refresh-*) [ -f "$d"jetified ] || { java -cp "$t/asm/*" build/Jetify.java "$d"classes.jar "$d"x.jar && mv "$d"x.jar "$d"classes.jar && touch "$d"jetified; } ;; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  [ -d "$d"res ] && res+=(-S "$d"res)
  pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)"
done
rm -rf "$t/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.dorronor.waimaibiz
P
