#!/usr/bin/env bash
# Android glue for the Maven build; exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aars/main (app) and target/aars/test.
#  1. each AAR's classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test)
#  2. aapt compiles the app's res + every AAR's res into target/resources.ap_ (read by
#     Robolectric via test_config.properties) and writes R.java for the app package and for
#     each AAR package into target/generated-sources/aapt.
set -euo pipefail

BASEDIR=${1:?usage: build-android.sh BASEDIR BUILDDIR}
BUILD=${2:?usage: build-android.sh BASEDIR BUILDDIR}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$BUILD/generated-sources/aapt

# Debian's aapt and framework-res.apk (aapt cannot read the android-all jar).
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[build-android] apt-get install aapt android-framework-res" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null ||
      { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else
    echo "[build-android] missing; run: apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

# unpack_aar AAR_FILE CLASS_DIR: explode the AAR next to itself, its jars into CLASS_DIR
unpack_aar() {
  local dir=${1%.aar} j
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -rf "$2/META-INF" # jar manifests; the project's own META-INF is copied in a later phase
}

mkdir -p "$BUILD/classes" "$BUILD/test-classes"
RES_ARGS=(-S "$RES")   # first -S wins: the app's res overrides the AARs'
EXTRA=""               # AAR packages that need an R class (aapt --extra-packages)
for aar in "$BUILD"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack_aar "$aar" "$BUILD/classes"
  dir=${aar%.aar}
  has_res=""
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); has_res=1; fi
  # The AAR's code uses <its package>.R if it has resources of its own or of its
  # dependencies (non-empty R.txt).
  if [ -n "$has_res" ] || [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    case ":$EXTRA:" in *":$pkg:"*) ;; *) EXTRA=${EXTRA:+$EXTRA:}$pkg ;; esac
  fi
done
for aar in "$BUILD"/aars/test/*.aar; do   # androidx.test monitor etc. (from Robolectric)
  if [ -f "$aar" ]; then unpack_aar "$aar" "$BUILD/test-classes"; fi
done
# copy-dependencies never deletes: drop this run's copies so an old version can't linger
rm -f "$BUILD"/aars/main/*.aar "$BUILD"/aars/test/*.aar

OPT_ARGS=()
if [ -d "$ASSETS" ]; then OPT_ARGS+=(-A "$ASSETS"); fi
if [ -n "$EXTRA" ]; then OPT_ARGS+=(--extra-packages "$EXTRA"); fi

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${OPT_ARGS[@]}" \
  -J "$GEN" -F "$BUILD/resources.ap_"
echo "[build-android] aapt: $((${#RES_ARGS[@]} / 2)) res dirs, R for the app + $(tr ':' '\n' <<<"$EXTRA" | grep -c .) AAR packages -> $BUILD/resources.ap_" >&2
