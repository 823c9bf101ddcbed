#!/usr/bin/env bash
# Makes R.java for the app and the AAR packages with resources, and resources.ap_ for Robolectric.
# usage: gen-r.sh BASEDIR AAR_DIR FRAMEWORK_RES_APK BUILD_DIR
set -euo pipefail
base=$1 aars=$2 framework=$3 build=$4
args=(-S "$base/src/main/res")
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
pkgs=com.pelvaria.adhubsdk
for d in "$aars"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$framework" -J "$build/generated-sources/r" --extra-packages "$pkgs" -F "$build/resources.ap_"
