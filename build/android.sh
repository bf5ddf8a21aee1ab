#!/usr/bin/env bash
# Maven step before compiling: puts each AAR's classes on the class path (main ones in
# target/classes, test-only ones in target/test-classes) and builds R, the resources and the
# assets with Debian's aapt into target/resources.ap_, which Robolectric reads.
set -euo pipefail
t=target
rm -rf $t/aar/x
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/test/*.aar; do
  n=$(basename "$aar" .aar)
  d=$t/aar/x/$n
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  out=$t/test-classes
  if [ -f $t/aar/main/$n.aar ]; then
    out=$t/classes
    # aapt v1 rejects the short form <id name="x"/>.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} + && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'
  done
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
