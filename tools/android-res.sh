#!/usr/bin/env bash
# Android "resource pipeline" for a Maven-only build (run by exec-maven-plugin in generate-sources).
#  - unzips every AAR that maven-dependency-plugin:build-classpath listed (target/aar/{main,test}-aars.txt)
#    and copies its classes.jar (+ libs/*.jar) into target/classes (test-only AARs -> target/test-classes)
#  - patches the AARs' res/ for aapt v1 (see fix_aar_res) and maps res/navigation -> res/xml
#  - runs Debian's aapt (v1) over app res + all AAR res dirs, linked against framework-res.apk (API 29):
#    full R.java for the app package, a resources apk (-F) with resources.arsc + binary XML, R.txt
#  - writes each library package's R.java from that library's R.txt with the final ids (tools/r-from-txt.awk)
#  - writes com/android/tools/test_config.properties for Robolectric's binary-resources mode
# usage: android-res.sh <basedir> <build-dir>      (needs: aapt, android-framework-res, unzip, awk, sed)
set -euo pipefail
BASE=$1; BUILD=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AAR=$BUILD/aar
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/android
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Up-to-date check: skip when nothing under res/, the manifest, the AAR lists or tools/ changed.
STAMP=$OUT/.stamp
mkdir -p "$OUT"
if [ -f "$STAMP" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] \
   && [ -z "$(find "$APP_RES" "$MANIFEST" "$AAR/main-aars.txt" "$AAR/test-aars.txt" "$BASE/tools" -newer "$STAMP" -print -quit 2>/dev/null)" ] \
   && [ -f "$CLASSES/.aar-classes" ] && [ -f "$TEST_CLASSES/com/android/tools/test_config.properties" ]; then
  exit 0
fi

unpack_classes() { # $1 = aar dir, $2 = destination classes dir
  local d=$1 dest=$2 j
  mkdir -p "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (kotlinc needs them for top-level/extension functions)
    unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || unzip -qo "$j" -d "$dest"
  done
}

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# AAR res/ is written for aapt2; rewrite the few constructs aapt v1 rejects:
#  <id name="x"/>                                  -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> in a declare-styleable (re-declares a framework attr's format)
#                                                  -> <attr name="android:alpha"/>
#  <attr name="android:lStar"/> (androidx.core >= 1.7; API 31, unknown to the API 29 framework-res) -> dropped;
#  r-from-txt.awk gives X_android_lStar the index of X_lStar, the library's own attr of the same meaning
fix_aar_res() {
  local d=$1
  [ -d "$d/res" ] || return 0
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"\/>/d'
  forward_ids "$d/res"
}
#  aapt v1 rejects a forward reference "@id/x" to an id that a later "@+id/x" creates (aapt2 accepts it):
#  turn every "@id/" in non-values XML into "@+id/" (creates the id if needed, same value otherwise).
forward_ids() {
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# Unzip each AAR listed by maven-dependency-plugin:build-classpath (':'-separated paths in ~/.m2).
extract_aars() { # $1 = list file, $2 = destination dir; prints the extracted dirs
  local list=$1 dest=$2 f d
  [ -s "$list" ] || return 0
  mkdir -p "$dest"
  for f in $(tr ':' '\n' < "$list"); do
    d=$dest/$(basename "$f" .aar)
    mkdir -p "$d"; unzip -qo "$f" -d "$d"; fix_aar_res "$d"
    echo "$d"
  done
}
rm -rf "$AAR/main" "$AAR/test"   # the lists are authoritative: no stale AARs after a version change
mapfile -t MAIN_AARS < <(extract_aars "$AAR/main-aars.txt" "$AAR/main")
mapfile -t TEST_AARS < <(extract_aars "$AAR/test-aars.txt" "$AAR/test")

# aapt v1 has no "navigation" resource type: compile a copy of the app res in which
# res/navigation/*.xml become res/xml/*.xml and @navigation/ references become @xml/;
# R.navigation is added back to the generated R.java below (same ids as R.xml).
APP_RES_COPY=$OUT/res-app
rm -rf "$APP_RES_COPY"; cp -r "$APP_RES" "$APP_RES_COPY"
NAV_NAMES=()
if [ -d "$APP_RES_COPY/navigation" ]; then
  mkdir -p "$APP_RES_COPY/xml"
  for f in "$APP_RES_COPY"/navigation/*.xml; do
    NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$APP_RES_COPY/xml/"
  done
  rmdir "$APP_RES_COPY/navigation"
  grep -rl '@navigation/' "$APP_RES_COPY" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
forward_ids "$APP_RES_COPY"
RES_ARGS=(-S "$APP_RES_COPY")
EXTRA_PKGS=()          # library packages without an R.txt: aapt writes a full R for them (--extra-packages)
declare -A LIB_RTXT    # package -> its AARs' R.txt files: R.java generated from them after aapt (small, fast to compile)
APP_PKG=$(manifest_package "$MANIFEST")
for d in "${MAIN_AARS[@]}"; do
  unpack_classes "$d" "$CLASSES"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    # a library whose R class the sources already hold (me.dm7's, with fixed ids pinned in res/values/public.xml)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ ! -f "$BASE/src/main/java/${p//.//}/R.java" ]; then
      if [ -f "$d/R.txt" ]; then LIB_RTXT[$p]="${LIB_RTXT[$p]:-} $d/R.txt"; else EXTRA_PKGS+=("$p"); fi
    fi
  fi
done
for d in "${TEST_AARS[@]}"; do unpack_classes "$d" "$TEST_CLASSES"; done

EXTRA=$(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/assets"
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS"/. "$OUT/assets/"

AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" "${RES_ARGS[@]}" -A "$OUT/assets"
  -I "$FRAMEWORK_RES"
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"}
  -F "$OUT/resources.ap_"
  --output-text-symbols "$OUT")
printf '%q ' "${AAPT_CMD[@]}" > "$OUT/aapt-cmd.sh"
"${AAPT_CMD[@]}"

# Per-library R classes: only the library's own symbols (its R.txt) with the final ids from $OUT/R.txt.
for p in "${!LIB_RTXT[@]}"; do
  mkdir -p "$GEN/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -f "$BASE/tools/r-from-txt.awk" "$OUT/R.txt" ${LIB_RTXT[$p]} > "$GEN/${p//.//}/R.java"
done

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  R_JAVA=$GEN/${APP_PKG//.//}/R.java
  {
    echo "    public static final class navigation {"
    for n in "${NAV_NAMES[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"
  } > "$OUT/r-navigation.txt"
  # insert before the final closing brace of class R
  sed -i '$d' "$R_JAVA"; cat "$OUT/r-navigation.txt" >> "$R_JAVA"; echo "}" >> "$R_JAVA"
fi
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$OUT/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
touch "$CLASSES/.aar-classes" "$STAMP"
