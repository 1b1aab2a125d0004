#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths and makes R and the
# resource package with aapt. Called by the build (pom.xml): build-aars.sh AAR_DIR TARGET FRAMEWORK_RES
set -euo pipefail
aars=$1 target=$2 framework=$3
res_args=() packages=()
for scope in main test; do
  out=$target/classes; [ "$scope" = test ] && out=$target/test-classes
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
      done
    fi
    if [ "$scope" = main ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.by.yuquan.app
CONF
