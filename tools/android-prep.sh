#!/usr/bin/env bash
# Android build step that Maven cannot do by itself. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:build-classpath has written the resolved AAR paths (classpath
# order) to target/android/aars-main.txt and target/android/aars-test.txt.
#
#  0. copies src/main/java into target/staged-src, less the files listed in
#     tools/excluded-sources.txt (the files that can't compile yet, each with what it waits for);
#  1. unzips every AAR, puts its classes.jar (and libs/*.jar) contents into target/classes
#     (main AARs) or target/test-classes (AARs only the tests bring, e.g. androidx.test:monitor);
#  2. runs Debian's aapt over the app's res/ plus every AAR's res/ (app first, then AARs in
#     Maven's dependency order; later -S dirs are overlays) -> R.java for the app package and for
#     every AAR package (--extra-packages) + the compiled resources (resources.ap_);
#  3. writes com/android/tools/test_config.properties so Robolectric loads that resources.ap_
#     (binary resources mode).
#
# Usage: android-prep.sh BASEDIR BUILDDIR [EXTRA_R_PACKAGES] [SKIP_R_PACKAGES]
#   EXTRA_R_PACKAGES  colon list of additional R packages (e.g. com.fennolia.homanager)
#   SKIP_R_PACKAGES   colon list of AAR packages whose R must NOT be generated (already committed)
set -euo pipefail

BASEDIR=$1
BUILDDIR=$2
EXTRA_R=${3:-}
SKIP_R=${4:-}

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
SRC_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
OUT=$BUILDDIR/android
AARS=$OUT/aars
GEN=$BUILDDIR/generated-sources/aapt
TESTRES=$BUILDDIR/generated-test-resources/android
CLASSES=$BUILDDIR/classes
TEST_CLASSES=$BUILDDIR/test-classes

mkdir -p "$AARS" "$GEN" "$TESTRES/com/android/tools" "$CLASSES" "$TEST_CLASSES" "$OUT/assets"

# --- 0. stage the sources -------------------------------------------------------------------------
STAGED=$BUILDDIR/staged-src
rm -rf "$STAGED"; cp -r "$BASEDIR/src/main/java" "$STAGED"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/tools/excluded-sources.txt" | sed '/^$/d' | while read -r f; do
  [ -e "$STAGED/$f" ] || { echo "android-prep: excluded-sources.txt names $f, which src/main/java lacks" >&2; exit 1; }
  rm -rf "${STAGED:?}/$f"
done

"$AAPT" dump resources "$FRAMEWORK_RES" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' \
  | sort -u > "$OUT/framework-attrs.txt"

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }  # (the file has no final newline)

# AAR resources are written for aapt2; Debian's aapt (aapt1) rejects two aapt2-isms in values/:
#   <id name="x"/>                              -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:x"/> -> <attr name="android:x"/> (no re-declared format
#                                                  for a framework attr inside a declare-styleable)
#   <dimen name="x">30%</dimen>                 -> <item name="x" type="dimen" format="fraction">30%</item>
# and one in layouts etc.: a forward reference "@id/x" before the "@+id/x" that defines it
#   "@id/x" -> "@+id/x" (harmless where x is already defined)
# Debian's framework-res.apk is API 29: resource dirs qualified for a newer API (-v30, -v31, ...)
# reference framework resources it lacks (@android:color/system_neutral1_*), so they are dropped;
# Robolectric then uses the unqualified fallbacks, also at sdk=35.
FRAMEWORK_API=${FRAMEWORK_API:-29}
fix_res_for_aapt1() {
  local res=$1 d v
  [ -d "$res" ] || return 0
  for d in "$res"/*-v[0-9]*; do
    [ -d "$d" ] || continue
    v=$(basename "$d" | grep -oE -- '-v[0-9]+' | tail -1 | tr -d -- '-v')
    [ -n "$v" ] && [ "$v" -gt "$FRAMEWORK_API" ] && rm -rf "$d"
  done
  find "$res" -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # A declare-styleable may name a framework attr newer than API 29 (core's ColorStateListItem has
  # android:lStar, API 31). aapt1 cannot resolve it, and dropping it would break the AAR's bytecode,
  # which reads R.styleable.ColorStateListItem_android_lStar. So "android:X" becomes a private attr
  # "android_X" (same R field name; no XML sets it, so hasValue() is false), defined in compat-res.
  local a
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r grep -ohE '<attr name="android:[A-Za-z0-9_]+"' \
    | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u | comm -23 - "$OUT/framework-attrs.txt" > "$res/../.newer-attrs" || true
  while read -r a; do
    find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E "s#<attr name=\"android:$a\"[^/]*/>#<attr name=\"android_$a\"/>#g"
  done < "$res/../.newer-attrs"
}

# --- 1. unpack AARs ----------------------------------------------------------------------------
unpack() { # aar-file dest-classes-dir -> prints the unpacked dir
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    fix_res_for_aapt1 "$dir/res"
    touch "$dir/.done"
  fi
  if [ ! -f "$dest/.aar-$name" ]; then
    # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level functions (by viewModels())
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    if [ -d "$dir/libs" ]; then
      for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    fi
    touch "$dest/.aar-$name"
  fi
  echo "$dir"
}

MAIN_DIRS=()
while read -r aar; do MAIN_DIRS+=("$(unpack "$aar" "$CLASSES")"); done < <(split "$OUT/aars-main.txt")
if [ -f "$OUT/aars-test.txt" ]; then
  while read -r aar; do
    grep -qxF "$aar" <(split "$OUT/aars-main.txt") && continue   # already in target/classes
    unpack "$aar" "$TEST_CLASSES" >/dev/null
  done < <(split "$OUT/aars-test.txt")
fi

# --- 2. aapt --------------------------------------------------------------------------------------
# private stand-ins for framework attrs newer than framework-res.apk (see fix_res_for_aapt1)
COMPAT_RES=$OUT/compat-res
rm -rf "$COMPAT_RES"; mkdir -p "$COMPAT_RES/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for dir in "${MAIN_DIRS[@]}"; do if [ -f "$dir/.newer-attrs" ]; then cat "$dir/.newer-attrs"; fi; done | sort -u | while read -r a; do
    echo "  <attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\" />"
  done
  echo '</resources>'; } > "$COMPAT_RES/values/compat_attrs.xml"

# the app's res/ too is written for aapt2: fix up a copy
APP_RES=$OUT/app-res
rm -rf "$APP_RES"; cp -r "$SRC_RES" "$APP_RES"; fix_res_for_aapt1 "$APP_RES"
RES_ARGS=(-S "$APP_RES" -S "$COMPAT_RES")
PKGS=()
for dir in "${MAIN_DIRS[@]}"; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  # an AAR's bytecode reads its own package's R for every symbol in its R.txt (its own resources
  # and its dependencies'): give each such package an R class
  if [ -s "$dir/R.txt" ] || { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; }; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  # AAR assets + the app's go into one folder, packed into resources.ap_ by aapt -A
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$OUT/assets/"; fi
done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$OUT/assets/"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EXTRA=$( { printf '%s\n' "${PKGS[@]}"; tr ':' '\n' <<<"$EXTRA_R"; } | sed '/^$/d' | sort -u \
         | grep -vxF "$APP_PKG" | grep -vxF -f <(tr ':' '\n' <<<"$SKIP_R" | sed '/^$/d'; echo '#') \
         | paste -sd: - )

rm -rf "$GEN"; mkdir -p "$GEN"
AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" "${RES_ARGS[@]}" -A "$OUT/assets"
  -I "$FRAMEWORK_RES"
  -J "$GEN" --extra-packages "$EXTRA"
  -F "$OUT/resources.ap_")
printf '%q ' "${AAPT_CMD[@]}" > "$OUT/aapt-command.txt"
"${AAPT_CMD[@]}" ${AAPT_EXTRA_ARGS:-}

# --- 3. Robolectric test config -------------------------------------------------------------------
# Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory) reads exactly these three
# keys; assets are read from the resources.ap_ (aapt -A), android_merged_assets is not consulted.
cat > "$TESTRES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prep: ${#MAIN_DIRS[@]} AARs, R for $APP_PKG + $(tr ':' '\n' <<<"$EXTRA" | wc -l) packages, $OUT/resources.ap_"
