#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks the aars, compiles the resources with Debian's aapt,
# generates the libraries' R classes, points Robolectric at the result and makes the TLS and hosts
# files through which tests reach the replacement server in stubs/server.
# Usage: resources.sh <build dir> <stub ip>
set -euo pipefail
out=$1 ip=$2
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/res-gen/values" "$out/tls"

# 1. aars: classes into the main or test output, res kept for aapt
main_aars=$(tr ':' '\n' < "$out/aars-main.txt")
res_args=() packages=()
for aar in $(tr ':' '\n' < "$out/aars-test.txt"); do
  dir=$out/aars/$(basename "$aar" .aar) dest=$out/test-classes
  grep -qxF "$aar" <<<"$main_aars" && dest=$out/classes
  if [[ ! -e $dir/.done ]]; then
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -d "$dest"
    if [[ -d $dir/res ]]; then   # forms aapt v1 rejects
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  [[ $dest == "$out/classes" ]] || continue
  if [[ -d $dir/res ]]; then res_args+=(-S "$dir/res"); fi
  if [[ -s $dir/R.txt ]]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"); fi
done

# 2. ids and public.xml from the app's R.java, so that the compiled resources carry its numbers
python3 - "$top/src/main/java/com/valvivio/shri_mh_chit/R.java" "$top/src/main/res" "$out/res-gen/values" <<'PY'
import glob, os, re, sys
rjava, res, gen = sys.argv[1:]
consts, typ = [], None
for line in open(rjava):
    m = re.search(r'class (\w+) \{', line)
    if m: typ = m.group(1)
    m = re.search(r'int (\w+) = (\d+);', line)
    if m: consts.append((typ, m.group(1), int(m.group(2))))
defined, names = set(), {}
for f in glob.glob(res + '/*/*'):
    folder = os.path.basename(os.path.dirname(f)).split('-')[0]
    if folder == 'values':
        for t, n in re.findall(r'<(string|color|dimen|style)\s+name="([^"]+)"', open(f).read()):
            defined.add((t, n.replace('.', '_')))
            names[(t, n.replace('.', '_'))] = n
    else:
        defined.add((folder, os.path.basename(f).split('.')[0]))
with open(gen + '/ids.xml', 'w') as o:
    o.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % n for t, n, v in consts if t == 'id') + '</resources>\n')
with open(gen + '/public.xml', 'w') as o:
    o.write('<resources>\n')
    for t, n, v in consts:
        if t == 'id' or (t, n) in defined:
            o.write('<public type="%s" name="%s" id="0x%08x"/>\n' % (t, names.get((t, n), n), v))
    o.write('</resources>\n')
PY

# 3. aapt: compiled resources for Robolectric, R classes of the libraries (the app's own R.java is the committed one)
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$out/res-gen" -S "$top/src/main/res" \
  "${res_args[@]}" -I "$framework" -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$out/resources.ap_"
rm -f "$out/generated-sources/r/com/valvivio/shri_mh_chit/R.java"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.valvivio.shri_mh_chit
CFG

# 4. the app's host names resolve to the replacement server, whose self-signed certificate the tests trust
hosts="fundservice.example chitservice.example receipts.example"
echo "$ip $hosts" > "$out/tls/hosts"
if [[ ! -f $out/tls/trust.p12 ]]; then
  keytool -genkeypair -alias chitserver -keyalg RSA -keysize 2048 -validity 3650 -dname CN=fundservice.example \
    -ext SAN=dns:fundservice.example,dns:chitservice.example,dns:receipts.example \
    -storetype PKCS12 -keystore "$out/tls/server.p12" -storepass changeit -keypass changeit
  keytool -exportcert -alias chitserver -keystore "$out/tls/server.p12" -storepass changeit -file "$out/tls/server.cer"
  keytool -importcert -noprompt -alias chitserver -file "$out/tls/server.cer" -storetype PKCS12 \
    -keystore "$out/tls/trust.p12" -storepass changeit
fi
