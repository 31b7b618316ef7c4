#!/usr/bin/env bash
# Run by build/android-libs in process-resources: unpacks each AAR Maven copied to target/aar
# (and target/test-aar) and puts its classes.jar and libs/*.jar into target/classes (test ones:
# target/test-aar/classes). The app's build reads their res/ and AndroidManifest.xml.
set -euo pipefail
target=$1
unpack() { # $1 folder of AARs, $2 where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    [ -f "$dir.unpacked" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
    done
    # ARouter is built against the old support library: its classes are jetified.
    if [ "$(basename "$aar")" = com.alibaba.arouter-api.aar ]; then
      java -cp "$target/tools/*" "$(dirname "$0")/Jetify.java" "$2/com/alibaba/android/arouter"
    fi
    touch "$dir.unpacked"
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/test-aar" "$target/test-aar/classes"
