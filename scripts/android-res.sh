#!/usr/bin/env bash
# Build step (antrun, generate-sources): unpacks the AARs that Maven copied into target/aars,
# puts their classes on the class path, and has aapt make R and the resource package from
# src/main/res and each AAR's res. Also writes the file Robolectric reads to find them.
set -euo pipefail
root=$(pwd)
target=$(realpath -m "${1:-target}")
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

unpack() { # $1: folder of AARs, $2: class output
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" != "$aars/main" ] && [ -e "$aars/main/$(basename "$aar")" ] && continue
    dir=$aars/x/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    done
  done
}
unpack "$aars/main" "$target/classes"
unpack "$aars/test" "$target/test-classes"

args=(-S src/main/res)
pkgs=()
for aar in "$aars"/main/*.aar; do
  dir=$aars/x/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -d "$dir/res" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$target/aapt" && mkdir -p "$target/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/aapt" \
  --extra-packages "$extra" -F "$target/resources.ap_"
# The committed Manifest.java is aapt's Manifest class: keep it, compile only the R classes.
rm -rf "$gen" && mkdir -p "$gen"
(cd "$target/aapt" && find . -name R.java -exec cp --parents {} "$gen" \;)

mkdir -p "$target/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixdabex.moneygovernor
PROPS
