#!/bin/bash
# Called by maven-antrun-plugin in generate-sources. Unpacks the AARs that maven-dependency-plugin
# copied to target/aars/{main,test}; puts main AAR classes into target/classes (on every class path)
# and test AAR classes into target/test-aar-classes (surefire additionalClasspathElements); links all
# resources with Debian's aapt (v1) against framework-res.apk (API 29) into target/resources.ap_;
# generates R.java for the app and for every library package that has resources (--extra-packages);
# tells Robolectric where the resource APK is (target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${TEST_OUT:?}"

AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APK="$TARGET/resources.ap_"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$GEN" "$CLASSES" "$TEST_CLASSES"

# 1. unpack each AAR into its own folder, and its classes onto the class path
for f in "$TARGET"/aars/main/*.aar; do
  d="$AAR_DIR/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'jni/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"
  done
done
if compgen -G "$TARGET/aars/test/*.aar" >/dev/null; then
  for f in "$TARGET"/aars/test/*.aar; do
    t="$(mktemp -d)"
    unzip -q -o "$f" -d "$t" 'classes.jar' 'libs/*' 2>/dev/null || true
    for j in "$t"/classes.jar "$t"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$TEST_CLASSES"
    done
    rm -rf "$t"
  done
fi

# 1b. folders for API levels above the framework's (29) cannot link against it: drop them
find "$AAR_DIR" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +

# 2. AAR resources are written for aapt2; make the values files readable by aapt (v1):
#    <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
#    <id name="x"/>                       -> <item type="id" name="x"/>
#    <attr format="float" name="android:alpha"/> in a styleable -> <attr name="android:alpha"/>
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")}{$1$2}g;
  s{(<attr\b[^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
'
#    layouts may name an id before the element that declares it: @id/x -> @+id/x
find "$AAR_DIR" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

# aapt (v1) copies inline <aapt:attr> drawables as they are (no extraction into separate resources)
grep -rl '<aapt:attr' "$AAR_DIR"/*/res 2>/dev/null | sed 's/^/aapt.sh: note: inline aapt:attr kept as is (loads under Robolectric, may not render): /' || true

# 3. resource folders (app first: the first -S wins) and library packages that need an R class
RES_ARGS=(-S "$BASEDIR/src/main/res")
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")
PKGS=()
# library order: the ones named first here win on clashes, the rest follow alphabetically
ORDER="${AAR_ORDER:-}"
dirs=()
for n in $ORDER; do for d in "$AAR_DIR"/"$n"-[0-9]*; do [ -d "$d" ] && dirs+=("$d"); done; done
for d in "$AAR_DIR"/*; do
  case " ${dirs[*]-} " in *" $d "*) ;; *) dirs+=("$d");; esac
done
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  --min-sdk-version 24 --target-sdk-version 34 \
  -M "$MANIFEST" "${RES_ARGS[@]}" ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$APK"
set +x

# 4. Robolectric: binary resources from the APK aapt made
mkdir -p "$TEST_OUT/com/android/tools"
cat > "$TEST_OUT/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
echo "aapt.sh: $(find "$GEN" -name R.java | wc -l) R classes, $(ls "$AAR_DIR" | wc -l) AARs"
