#!/usr/bin/env bash
# The Android part of the app's build, run by app/pom.xml in generate-sources:
# 1. links the app's and the AARs' resources (unpacked by unpack-aars.sh) with Debian's aapt
#    into R.java and resources.ap_,
# 2. writes Robolectric's test_config.properties,
# 3. gathers the sources that compile: src/main/java less pending-sources.txt, plus stubs/*.
set -euo pipefail
target=$1
libs=$2 # build/android-libs/target
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# The R packages the code imports, beside the app's own.
own_packages="com.app.base com.garlafen.module.home com.garlafen.module.im com.garlafen.module.box
  com.garlafen.module.account com.garlafen.fanstown.module.video com.android.base
  com.android.sdk.mediaselector com.android.sdk.ui"

# 1. Resources. The first commit's own androidx/savedstate/ktx/R.java stands for that package.
kept_r=androidx.savedstate.ktx
# aapt 10 refuses some AAR resources; a sanitized copy of each passes.
sanitized=$libs/aar-res
res_args=(-S "$root/src/main/res")
packages=$own_packages
for dir in "$libs"/aar/*/; do
  dir=${dir%/}; name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  packages="$packages $pkg"
  out=$sanitized/$name
  res_args+=(-S "$out")
  [ -f "$out.done" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  for folder in "$dir"/res/*/; do
    folder=$(basename "$folder")
    [[ $folder =~ -v(3[0-9]|[4-9][0-9])(-|$) ]] && continue
    cp -r "$dir/res/$folder" "$out/"
  done
  find "$out" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d' \
    -e 's/<id name=("[^"]*")[[:space:]]*\/>/<item type="id" name=\1\/>/g' \
    -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' \
    -e 's/<dimen name=("[^"]*")>([0-9.]+%)<\/dimen>/<item type="dimen" name=\1>\2<\/item>/g'
  find "$out" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  touch "$out.done"
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
  --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | grep -vx -e com.garlafen.app.realplay -e "$kept_r" | paste -sd:)" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attribute aapt's framework
# lacks (dropped above): the field stands at app:lStar's index, which no colour list here sets.
find "$target/generated-sources/r" -name R.java -print0 | xargs -0 sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);$/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

# 2. Robolectric loads the manifest and the linked resources through this file.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garlafen.app.realplay
PROPS

# 3. Sources
built=$target/built-sources
# Every compile starts afresh: a class left from an earlier compile would shadow a changed source.
rm -rf "$built" "$target/classes"; mkdir -p "$built"
pending=$(grep -v '^[[:space:]]*\(#\|$\)' "$root/pending-sources.txt" | sed 's|^src/main/java/||' || true)
(cd "$root/src/main/java" && find . -type f | sed 's|^\./||' | grep -vxF -f <(echo "$pending") || true) > "$target/sources.txt"
tar -C "$root/src/main/java" -cf - -T "$target/sources.txt" | tar -C "$built" -xf -
for stub in "$root"/stubs/*/; do
  [ "$(basename "$stub")" = server ] || cp -r "$stub". "$built/"
done
first=$(cd "$root" && git rev-list --max-parents=0 HEAD 2>/dev/null | tail -1 || true)
if [ -n "$first" ]; then
  total=$(cd "$root" && git ls-tree -r --name-only "$first" src/main/java | wc -l)
  waiting=$(cd "$root" && git ls-tree -r --name-only "$first" src/main/java | grep -cxF -f <(echo "$pending" | sed 's|^|src/main/java/|') || true)
  echo "First-commit sources: $((total - waiting)) built, $waiting pending (pending-sources.txt)"
fi
