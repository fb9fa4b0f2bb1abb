#!/usr/bin/env bash
# Android steps of the Maven build (pom.xml calls this):
#   unpack BASEDIR TARGET                 unzip each AAR that Maven resolved; its classes go to
#                                         target/classes (test-only AARs: target/test-classes)
#   aapt BASEDIR TARGET PKG FRAMEWORK_RES BUILD_TYPE VERSION_CODE VERSION_NAME
#                                         R.java for the app and every library package, the
#                                         resource apk, BuildConfig and Robolectric's test_config
set -euo pipefail
step=$1 base=$2 target=$3

aar_dir() { # <repo>/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> target/aar/<group>_<artifact>-<version>
  local v a g
  v=$(basename "$(dirname "$1")"); a=$(basename "$(dirname "$(dirname "$1")")")
  g=$(dirname "$(dirname "$(dirname "$1")")"); g=${g#*/repository/}
  echo "$target/aar/${g//\//.}_$a-$v"
}

unpack() { # $1 list file, $2 classes dir
  [ -s "$1" ] || return 0
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    local dir; dir=$(aar_dir "$aar")
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || true
    done
    echo "$dir"
  done
}

if [ "$step" = unpack ]; then
  mkdir -p "$target/classes" "$target/test-classes"
  unpack "$target/aar-compile.txt" "$target/classes" > "$target/aar-dirs.txt"
  tr ':' '\n' < "$target/aar-test.txt" | grep -vxF -f <(tr ':' '\n' < "$target/aar-compile.txt") \
    | tr '\n' ':' > "$target/aar-test-only.txt" || true
  unpack "$target/aar-test-only.txt" "$target/test-classes" > /dev/null
  while read -r d; do [ -f "$d/AndroidManifest.xml" ] && echo "$d/AndroidManifest.xml"; done \
    < "$target/aar-dirs.txt" | paste -sd: > "$target/aar-manifests.txt"
  exit 0
fi

pkg=$4 framework=$5 build_type=$6 version_code=$7 version_name=$8
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
res=(-S "$base/src/main/res") extra=()
while read -r d; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$target/aar-dirs.txt"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$target/resources.ap_"
# Manifest.java is one of the app's own sources
rm -f "$gen/${pkg//.//}/Manifest.java"
cat > "$gen/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
  public static final boolean DEBUG = "$build_type".equals("debug");
  public static final String APPLICATION_ID = "$pkg";
  public static final String BUILD_TYPE = "$build_type";
  public static final int VERSION_CODE = $version_code;
  public static final String VERSION_NAME = "$version_name";
}
JAVA
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
