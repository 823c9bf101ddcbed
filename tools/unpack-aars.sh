#!/usr/bin/env bash
# Unpacks each AAR into its own folder and its classes.jar / libs/*.jar into a classes folder.
# usage: unpack-aars.sh AAR_DIR CLASSES_DIR [TEST_AAR_DIR TEST_CLASSES_DIR]
set -euo pipefail
unpack() {
  local dir=$1 classes=$2
  [ -d "$dir" ] || return 0
  mkdir -p "$classes"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local out=${aar%.aar}
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -qo "$aar" -d "$out"
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -x "META-INF/MANIFEST.MF" -d "$classes"; fi
      done
    fi
  done
}
unpack "$1" "$2"
if [ $# -ge 4 ]; then unpack "$3" "$4"; fi
exit 0
