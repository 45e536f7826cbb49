#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes into target/classes,
# and links the app's resources with those of the unpacked AARs through Debian's aapt: writes R for
# com.velvilio.app and for every AAR's package, the resource package that Robolectric loads, and
# Robolectric's test_config.properties.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target="$top/target"
aars="$target/aars"
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt 1 knows no <id name=".."/> tag: write it as the <item type="id"> it stands for.
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # android:lStar (API 31) is not in Debian's framework-res: it is dropped here, and R's field
    # for it points at core's own lStar attribute (see below).
    find "$dir" -path '*/res/values*/*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
  fi
done
res_args=()
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^$' | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" \
  -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --custom-package com.velvilio.app --extra-packages "$extra" \
  -F "$target/resources.apk"
core_r="$gen/androidx/core/R.java"
if [ -f "$core_r" ] && ! grep -q ColorStateListItem_android_lStar "$core_r"; then
  sed -i 's#^\(\s*public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\)\([0-9]*\);#&\n\1\3;#; s#\(ColorStateListItem_lStar\s*=\s*[0-9]*;\)\n\(\s*public static \(final \)\?int \)ColorStateListItem_lStar#\1\n\2ColorStateListItem_android_lStar#' "$core_r"
fi
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.velvilio.app
PROPS
