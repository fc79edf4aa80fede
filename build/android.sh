#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and runs Debian's aapt over the app's and the
# AARs' resources: R sources into the staged source folder, the binary resources into
# target/resources.ap_, and the config file Robolectric reads from the test class path.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aars"; exploded="$target/aar-exploded"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$exploded"

explode() { # $1 aar, $2 class folder
  local aar="$1" dir="$exploded/$(basename "${1%.aar}")"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
  done
  return 0
}

res_args=(); packages=()
while IFS= read -r aar; do
  explode "$aar" "$target/classes"
  dir="$exploded/$(basename "${aar%.aar}")"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(find "$aars/main" -name '*.aar' | sort)

while IFS= read -r aar; do
  rel="${aar#$aars/test/}"
  [ -f "$aars/main/$rel" ] || explode "$aar" "$target/test-classes"
done < <(find "$aars/test" -name '*.aar' | sort)

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra="com.cyvotia.core"
for p in "${packages[@]}"; do extra="$extra:$p"; done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -J "$target/staged-src" --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.miderex.pictar
PROPS
