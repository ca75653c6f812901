#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/aars on the class path and links the
# app's resources with theirs through Debian's aapt: R classes of the AAR packages, the resource
# package that Robolectric loads, and its test_config.properties. The argument is the assets folder
# to package (the channel's merge config files), src/main/assets when none is given.
set -euo pipefail
ASSETS=${1:-src/main/assets}
T=target
U=$T/aars-unpacked
GEN=$T/generated-sources/aapt
rm -rf "$U" "$GEN"
mkdir -p "$U" "$GEN" "$T/classes" "$T/test-aar-classes" "$T/test-classes/com/android/tools"
res_args=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$U/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  out=$T/classes
  case "$name" in monitor-*|espresso-*) out=$T/test-aar-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not read the aapt2 form <id name="x"/>
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$ASSETS" ] && assets=(-A "$ASSETS")
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -m -J "$GEN" -F "$T/resources.ap_"
# the committed com.cynovia.project.R stays the app's R class
rm -f "$GEN/com/cynovia/project/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$ASSETS
PROPS
