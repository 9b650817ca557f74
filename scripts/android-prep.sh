#!/usr/bin/env bash
# Turns the AARs Maven resolved into something javac/kotlinc/Robolectric can use:
#  1. classes.jar (+ libs/*.jar) of every AAR -> unpacked into target/classes (main scope) or
#     target/test-classes (test-only AARs), so they are on the compile/test class path;
#  2. res/ of every AAR + src/main/res compiled by aapt into target/resources.ap_ (binary
#     resources for Robolectric) and R.java for the app package; the type ids that
#     res/values/public.xml asks for and aapt 1 cannot give (attr) are set by res_type_ids.py;
#  3. R.java for every AAR package (only its own R.txt symbols, ids taken from the app's R.txt).
#  0. the sources to compile: src/main/java less the first-commit files named in out-of-build.txt,
#     plus stubs/, laid into <build dir>/build-src;
# usage: android-prep.sh <basedir> <build dir>   (inputs: <build dir>/aar-main.txt, aar-all.txt
#        written by maven-dependency-plugin:build-classpath)
set -euo pipefail
BASE=$1; OUT=$2
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
WORK=$OUT/aar; GEN=$OUT/generated-sources/r
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK" "$GEN" "$OUT/classes" "$OUT/test-classes"
SRC=$OUT/build-src; rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f | sed 's|^\./||' | grep -vxF -f <(grep -v '^#' "$BASE/out-of-build.txt") | tar -cf - -T - | tar -xf - -C "$SRC")
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$SRC/"
echo "in build: $(( 833 - $(grep -vc '^#' "$BASE/out-of-build.txt") )) of 833 first-commit files"
if [ -d "$FW" ]; then   # a directory holding AndroidManifest.xml + resources.arsc -> a zip aapt -I reads
  jar cfM0 "$OUT/framework-res.apk" -C "$FW" AndroidManifest.xml -C "$FW" resources.arsc
  FW="$OUT/framework-res.apk"
fi
tr ':' '\n' < "$OUT/aar-main.txt" | grep '\.aar$' | sort -u > "$WORK/main.lst" || true
tr ':' '\n' < "$OUT/aar-all.txt"  | grep '\.aar$' | sort -u > "$WORK/all.lst"  || true
n=0; : > "$WORK/index.tsv"
while read -r aar; do
  n=$((n+1)); d="$WORK/$n"; mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  if grep -qxF "$aar" "$WORK/main.lst"; then dest="$OUT/classes"; else dest="$OUT/test-classes"; fi
  m=0
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    rc=0; unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' '*.kotlin_module' -d "$dest" 2>/dev/null || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $j failed ($rc)"; exit 1; }   # 11 = an -x pattern matched nothing
    # kotlin_module names clash across AARs (3 ship META-INF/core_release.kotlin_module): keep each,
    # under a unique name, or kotlinc loses the top-level functions of all but the last one
    for km in $(unzip -Z1 "$j" 2>/dev/null | grep '^META-INF/[^/]*\.kotlin_module$' || true); do
      m=$((m+1)); mkdir -p "$dest/META-INF"
      unzip -p "$j" "$km" > "$dest/META-INF/aar$n-$m-$(basename "$km")"
    done
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  printf '%s\t%s\t%s\n' "$d" "$pkg" "$aar" >> "$WORK/index.tsv"
done < "$WORK/all.lst"

# the app's res/ goes in as a copy: aapt 1 must give attr type 0x01, so public.xml's attr ids are
# moved there for aapt and the attr type is swapped to its public.xml id after linking
rm -rf "$WORK/app-res"; cp -r "$BASE/src/main/res" "$WORK/app-res"; echo "1 1" > "$WORK/type-swap.txt"
[ -f "$WORK/app-res/values/public.xml" ] && python3 "$BASE/scripts/res_type_ids.py" prep "$WORK/app-res/values/public.xml" "$WORK/type-swap.txt"
RES=(-S "$WORK/app-res")
while IFS=$'\t' read -r d pkg aar; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done < "$WORK/index.tsv"
python3 "$BASE/scripts/res_sanitize.py" "$WORK"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FW" -J "$GEN" --output-text-symbols "$WORK" --extra-packages app:com.evrivia:com.evrivia.canny \
  -F "$OUT/resources.ap_"
python3 "$BASE/scripts/res_type_ids.py" post "$WORK/type-swap.txt" "$OUT/resources.ap_" "$WORK/R.txt" "$GEN"
python3 "$BASE/scripts/gen_r.py" "$WORK/R.txt" "$WORK/index.tsv" "$GEN"
echo "android-prep: $n AARs, $(ls "$WORK"/*/res -d 2>/dev/null | wc -l) res dirs, resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes"
