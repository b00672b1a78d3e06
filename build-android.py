#!/usr/bin/env python3
"""The Android half of the Maven build, run by exec-maven-plugin in generate-sources.

1. Unzips the AARs that maven-dependency-plugin copied (target/aar/main, target/aar/test): their
   classes go into target/classes or target/test-classes, their res into target/android/libres.
2. Rewrites library res that aapt v1, linked against API 29's framework-res.apk, cannot read.
3. Links app and library res with Debian's aapt into target/android/resources.ap_ and writes R:
   the manifest package's R, and R classes of the other packages that extend it.
4. Writes the test_config.properties that points Robolectric at the manifest and resources.
Steps 1-3 are skipped when their inputs have not changed.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.environ.get('TARGET_DIR') or os.path.join(BASE, 'target')
ANDROID = os.path.join(TARGET, 'android')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.chibatching.lorrivia', 'com.chibatching.glyphpredictor']  # first: the manifest's
MAX_API = 29  # framework-res.apk's level: library res for newer levels is left out


def inputs_hash():
    h = hashlib.sha256()
    paths = [os.path.abspath(__file__), os.path.join(BASE, 'src/main/AndroidManifest.xml')]
    paths += sorted(glob.glob(os.path.join(BASE, 'src/main/res/**/*'), recursive=True))
    paths += sorted(glob.glob(os.path.join(TARGET, 'aar/*/*.aar')))
    for p in paths:
        if os.path.isfile(p):
            h.update(p.encode())
            h.update(open(p, 'rb').read())
    return h.hexdigest()


def unpack_aars():
    libs = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', scope, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            out = os.path.join(TARGET, 'aar/x', scope, name)
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(TARGET, classes))
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = os.path.join(out, 'res')
            if scope == 'main':
                libs.append((name, package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+?):', out):
        names.add((m.group(1), m.group(2)))
    return names


def api_of(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


class Rewriter:
    """Turns aapt2-era library res into what aapt v1 accepts, keeping its meaning."""

    def __init__(self, framework):
        self.framework = framework
        self.macros = {}
        self.aliases = {}  # styleable -> [(framework attr, app twin)]

    def fw_attr(self, name):
        return ('attr', name) in self.framework

    def collect_macros(self, res_dirs):
        for res in res_dirs:
            for f in glob.glob(os.path.join(res, 'values*/*.xml')):
                text = open(f, encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    self.macros[m.group(1)] = m.group(2).strip()

    def expand_macros(self, text):
        for _ in range(10):
            new = re.sub(r'@macro/([\w.]+)', lambda m: self.macros[m.group(1)], text)
            if new == text:
                return text
            text = new
        return text

    def drop_android_attrs(self, text, path):
        def attr(m):
            if self.fw_attr(m.group(1)):
                return m.group(0)
            print(f'warning: {path}: android:{m.group(1)} is newer than API {MAX_API}, dropped')
            return ''
        text = re.sub(r'\s+android:lStar=', ' app:lStar=', text)
        if 'app:lStar' in text and 'xmlns:app=' not in text:
            text = re.sub(r'(<selector\b)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
        return re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)

    def values(self, text, path):
        text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        text = self.expand_macros(text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        for tag in ('overlayable', 'staging-public-group', 'staging-public-group-final'):
            text = re.sub(rf'<{tag}\b.*?</{tag}>', '', text, flags=re.S)

        def styleable(m):
            name, body = m.group(1), m.group(2)
            body = re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*/>', r'<attr name="android:\1"/>', body)
            own = set(re.findall(r'<attr\b[^>]*?name="(\w+)"', body))

            def fw(a):
                attr = a.group(1)
                if self.fw_attr(attr):
                    return a.group(0)
                if attr in own:
                    self.aliases.setdefault(name, []).append((attr, attr))
                    return ''
                self.aliases.setdefault(name, []).append((attr, 'aaptv1_android_' + attr))
                return f'<attr name="aaptv1_android_{attr}" format="string"/>'
            body = re.sub(r'<attr name="android:(\w+)"\s*/>', fw, body)
            return f'<declare-styleable name="{name}">{body}</declare-styleable>'
        text = re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', styleable, text, flags=re.S)

        def item(m):
            if self.fw_attr(m.group(1)):
                return m.group(0)
            print(f'warning: {path}: style item android:{m.group(1)} is newer than API {MAX_API}, dropped')
            return ''
        return re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>', item, text, flags=re.S)

    def other_xml(self, text, path):
        text = self.expand_macros(text)
        text = re.sub(r'"@id/', '"@+id/', text)
        return self.drop_android_attrs(text, path)

    def copy(self, src_res, dst_res, library):
        for folder in sorted(os.listdir(src_res)):
            if library and api_of(folder) > MAX_API:
                continue
            # aapt v1 has no navigation type: graphs are xml resources, read the same way
            out_folder = folder.replace('navigation', 'xml', 1) if folder.startswith('navigation') else folder
            os.makedirs(os.path.join(dst_res, out_folder), exist_ok=True)
            for name in os.listdir(os.path.join(src_res, folder)):
                s, d = os.path.join(src_res, folder, name), os.path.join(dst_res, out_folder, name)
                if not name.endswith('.xml'):
                    shutil.copy(s, d)
                    continue
                text = open(s, encoding='utf-8').read()
                text = self.values(text, s) if folder.startswith('values') else self.other_xml(text, s)
                open(d, 'w', encoding='utf-8').write(text)


def write_r(gen, aliases, libs):
    main_pkg = APP_PACKAGES[0]
    path = os.path.join(gen, *main_pkg.split('.'), 'R.java')
    text = open(path, encoding='utf-8').read()
    text = text.replace('public final class R', 'public class R')
    text = re.sub(r'public static final class (\w+)', r'public static class \1', text)
    types = re.findall(r'public static class (\w+)', text)
    extra = []
    for styleable, pairs in aliases.items():
        for fw, twin in pairs:
            m = re.search(rf'public static final int {styleable}_{twin}\s*=\s*(\d+);', text)
            if m:
                extra.append(f'        public static final int {styleable}_android_{fw} = {m.group(1)};\n')
    text = text.replace('public static class styleable {', 'public static class styleable {\n' + ''.join(extra), 1)
    open(path, 'w', encoding='utf-8').write(text)
    others = set(APP_PACKAGES[1:]) | {pkg for _, pkg, _ in libs}
    others.discard(main_pkg)
    for pkg in sorted(others):
        body = ''.join(f'    public static final class {t} extends {main_pkg}.R.{t} {{}}\n' for t in types)
        out = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'w', encoding='utf-8').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def build_resources():
    libs = unpack_aars()
    framework = framework_names()
    rewriter = Rewriter(framework)
    lib_res = [res for _, _, res in libs if res]
    rewriter.collect_macros(lib_res)
    shutil.rmtree(ANDROID, ignore_errors=True)
    app_res = os.path.join(ANDROID, 'res')
    os.makedirs(app_res)
    rewriter.copy(os.path.join(BASE, 'src/main/res'), app_res, library=False)
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
            '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-S', app_res]
    for name, _, res in libs:
        if res:
            dst = os.path.join(ANDROID, 'libres', name)
            rewriter.copy(res, dst, library=True)
            args += ['-S', dst]
    gen = os.path.join(TARGET, 'generated-sources/aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(ANDROID, 'assets'))
    args += ['-J', gen, '--output-text-symbols', ANDROID, '-F', os.path.join(ANDROID, 'resources.ap_')]
    open(os.path.join(ANDROID, 'aapt-command.txt'), 'w').write(' '.join(args) + '\n')
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    shutil.copy(os.path.join(BASE, 'src/main/AndroidManifest.xml'), os.path.join(ANDROID, 'AndroidManifest.xml'))
    write_r(gen, rewriter.aliases, libs)


def write_test_config():
    out = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write(
        f'android_merged_manifest={ANDROID}/AndroidManifest.xml\n'
        f'android_merged_assets={ANDROID}/assets\n'
        f'android_resource_apk={ANDROID}/resources.ap_\n'
        f'android_custom_package={APP_PACKAGES[0]}\n')


def main():
    stamp = os.path.join(TARGET, 'android-inputs.sha256')
    digest = inputs_hash()
    if not (os.path.exists(stamp) and open(stamp).read() == digest
            and os.path.exists(os.path.join(ANDROID, 'resources.ap_'))):
        build_resources()
        open(stamp, 'w').write(digest)
    write_test_config()


if __name__ == '__main__':
    main()
