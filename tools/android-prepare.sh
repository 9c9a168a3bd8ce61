#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied the AAR files into target/aar-files (compile scope) and target/aar-files-test (test only).
#  1. unzips each AAR into target/aars/<artifactId>-<version>/ and puts its classes.jar (and
#     libs/*.jar) into target/classes resp. target/test-classes, where kotlinc, javac and surefire
#     all see them;
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt (v1) against the framework-res.apk
#     of android-framework-res into target/app-resources.ap_ and generates R.java for the app package
#     and, with the same ids, for every library package that has resources (--extra-packages).
set -euo pipefail
BASE=${1:?basedir}
T=${2:?build directory}
FW=${3:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: run setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: run setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }

# ---- 1. unzip the AARs, library classes ----------------------------------------------------
unpack_aars() { # $1: dir of .aar files, $2: dir to unzip them into (one subdir each), $3: classes dir
  local from=$1 aars=$2 to=$3
  rm -rf "$aars"; mkdir -p "$aars" "$to"
  [ -d "$from" ] || return 0
  for f in "$from"/*.aar; do
    [ -f "$f" ] || continue
    local d="$aars/$(basename "$f" .aar)"
    unzip -qqo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qqo "$j" -d "$to" -x 'META-INF/MANIFEST.MF' 2>/dev/null || unzip -qqo "$j" -d "$to"
    done
  done
}
unpack_aars "$T/aar-files" "$T/aars" "$T/classes"
unpack_aars "$T/aar-files-test" "$T/aars-test" "$T/test-classes"

# ---- 2. resources --------------------------------------------------------------------------
# AAR values.xml files are written for aapt2; rewrite the two constructs aapt1 rejects:
#  <id name="x"/>                                  -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/>     -> <attr name="android:alpha"/>  (no redefinition)
for f in "$T"/aars/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
  ' "$f"
done

# The app's res comes first: with several -S dirs aapt gives the first definition precedence.
# (No resource is defined by two of the AARs chosen here, so the order of the libraries is moot.)
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aars/*/; do
  d=${d%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  # pre-AndroidX support-library AARs (android.support.*, android.arch.*), pulled in by SDKs not yet
  # on AndroidX, redefine the resources of their AndroidX successors (some attrs with another format,
  # which aapt rejects): leave their res out, the AndroidX copies supply the same names and their R
  # class below gets the same ids.
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ ! "$pkg" =~ ^android\.(support|arch)\. ]]; then
    RES_ARGS+=(-S "$d/res")
  fi
  # an R class for every library whose R.txt is not empty (library code reads its own R)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then
    PKGS+=("$pkg")
  fi
done

# aapt1 rejects a forward reference "@id/x" when "@+id/x" comes later in the same file (aapt2
# accepts it; material's layouts do this). Declare every id referenced anywhere in a generated
# values file, passed as the last (lowest-priority) resource dir.
IDS_RES="$T/generated-res/ids"
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${RES_ARGS[$i]}" --include='*.xml' 2>/dev/null || true
  done | sed -E 's/^@\+?id\///' | sort -u | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
RES_ARGS+=(-S "$IDS_RES")

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  $( [ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets" ) \
  "${RES_ARGS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$T/app-resources.ap_"
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R.java for the app + ${#PKGS[@]} library packages"
