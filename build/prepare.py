#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

- explodes the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their
  classes.jar (and libs/*.jar) into target/aar-classes, test ones into target/test-classes;
- rewrites the AARs' res/ where Debian's aapt (Android 10) can't read what aapt2 wrote;
- runs aapt over src/main/AndroidManifest.xml, src/main/res and every AAR's res/: R.java in
  every package that the sources or the AARs take R from, and target/resources.ap_ for
  Robolectric's binary resources; R is compiled to target/r-classes;
- lays out target/classes afresh (AAR classes and R), so no class of a file that has left the
  build stays behind. In "full" mode target/classes is kept, as the classes of the last normal
  build are what the whole-tree compile checks the Java sources against.
Every step is skipped when its inputs are unchanged. `prepare.py check` only runs aapt over the
resources (after one normal build), to check them.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
MODE = sys.argv[1] if len(sys.argv) > 1 else 'build'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SOURCES = os.path.join(BASE, 'src/main/java')
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isdir(p):
            for root, dirs, files in sorted(os.walk(p)):
                dirs.sort()
                for f in sorted(files):
                    fp = os.path.join(root, f)
                    st = os.stat(fp)
                    h.update(f'{fp}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
        elif os.path.exists(p):
            st = os.stat(p)
            h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def unchanged(stamp, key):
    path = os.path.join(T, 'stamps', stamp)
    if os.path.exists(path) and open(path).read() == key:
        return True
    return False


def mark(stamp, key):
    os.makedirs(os.path.join(T, 'stamps'), exist_ok=True)
    open(os.path.join(T, 'stamps', stamp), 'w').write(key)


def unzip(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            name = info.filename
            if name.endswith('/') or name.startswith('META-INF/versions/') or name == 'module-info.class':
                continue
            z.extract(info, dest)


def explode(kind):
    """Unpacks target/aars/<kind>/*.aar into target/aar/<kind>/<name>; returns their folders."""
    src = os.path.join(T, 'aars', kind)
    out = []
    if not os.path.isdir(src):
        return out
    for f in sorted(os.listdir(src)):
        if not f.endswith('.aar'):
            continue
        d = os.path.join(T, 'aar', kind, f[:-4])
        if not os.path.exists(os.path.join(d, '.done')):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            with zipfile.ZipFile(os.path.join(src, f)) as z:
                z.extractall(d)
            open(os.path.join(d, '.done'), 'w').close()
        out.append(d)
    return out


def jars_of(aar_dir):
    jars = []
    if os.path.exists(os.path.join(aar_dir, 'classes.jar')):
        jars.append(os.path.join(aar_dir, 'classes.jar'))
    libs = os.path.join(aar_dir, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    return jars


def aar_package(aar_dir):
    m = os.path.join(aar_dir, 'AndroidManifest.xml')
    if os.path.exists(m):
        found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
        if found:
            return found.group(1)
    return None


# Attributes that framework-res of Android 10 doesn't know: declared locally and their uses dropped.
NEWER_ATTRS = ['lStar']


MACRO = re.compile(r'<macro name="(\w+)">([^<]*)</macro>')


def rewrite_res(src_res, dest_res):
    """Copies an AAR's res/ with the rewrites that aapt1 needs; aapt2's macros are put in place."""
    macros = {}
    values = os.path.join(src_res, 'values')
    if os.path.isdir(values):
        for f in os.listdir(values):
            for name, value in MACRO.findall(open(os.path.join(values, f), encoding='utf-8').read()):
                macros[name] = value.strip()
    for name in list(macros):
        while macros[name].startswith('@macro/'):
            macros[name] = macros.get(macros[name][7:], '@null')
    shutil.rmtree(dest_res, ignore_errors=True)
    for root, dirs, files in os.walk(src_res):
        rel = os.path.relpath(root, src_res)
        folder = os.path.basename(root)
        # aapt1 can't tell qualifiers newer than Android 10 apart; those folders are skipped.
        if rel != '.' and re.search(r'-v3[0-9]\b', folder):
            continue
        os.makedirs(os.path.join(dest_res, rel), exist_ok=True)
        for f in files:
            sp, dp = os.path.join(root, f), os.path.join(dest_res, rel, f)
            if not f.endswith('.xml'):
                shutil.copy(sp, dp)
                continue
            text = open(sp, encoding='utf-8').read()
            if not folder.startswith('values'):
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = MACRO.sub('', text)
            text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), text)
            for attr in NEWER_ATTRS:
                text = re.sub(r'<attr name="android:%s"\s*/>' % attr, '<attr name="%s" format="float"/>' % attr, text)
                text = re.sub(r'\s*android:%s="[^"]*"' % attr, '', text)
                text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)
            open(dp, 'w', encoding='utf-8').write(text)


R_IMPORT = re.compile(r'^import\s+([\w.]+)\.R2?(?:\.\w+)*(?:\s+as\s+\w+)?\s*;?\s*$', re.M)
PACKAGE = re.compile(r'^package\s+([\w.]+)', re.M)
QUALIFIED_R = re.compile(r'(?<![\w.])([a-z_]\w*(?:\.[a-z_]\w*)*)\.R\.(?:id|string|layout|drawable|styleable|style|dimen|color|anim|plurals|attr|integer|raw|array|menu|animator|font|bool|xml|mipmap|transition)\.')
BARE_R = re.compile(r'(?<![\w.])R\.(id|string|layout|drawable|styleable|style|dimen|color|anim|plurals|attr|integer|raw|array|menu|animator|font|bool|xml|mipmap|transition)\.')


def source_r_packages(roots):
    """Packages whose R the sources use: imported R classes and the own package's R used bare."""
    packages = set()
    for root in roots:
        for d, _, files in os.walk(root):
            for f in files:
                if not (f.endswith('.kt') or f.endswith('.java')):
                    continue
                text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
                for m in R_IMPORT.finditer(text):
                    packages.add(m.group(1))
                for m in QUALIFIED_R.finditer(text):
                    if m.group(1) != 'android':
                        packages.add(m.group(1))
                pkg = PACKAGE.search(text)
                if pkg and BARE_R.search(text) and not re.search(r'^import\s+[\w.]+\.R\s*;?\s*$', text, re.M):
                    packages.add(pkg.group(1))
    return packages


def rename_class(data, old, new):
    """The class file with every constant-pool name old or old$... renamed to new / new$..."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass')
            if text == old or text.startswith(old + '$'):
                text = new + text[len(old):]
            elif ('L' + old + ';') in text or ('L' + old + '$') in text:
                text = text.replace('L' + old + ';', 'L' + new + ';').replace('L' + old + '$', 'L' + new + '$')
            encoded = text.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + len(encoded).to_bytes(2, 'big') + encoded
            i += 3 + length
        else:
            size = sizes[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
        index += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def run(cmd, **kw):
    r = subprocess.run(cmd, **kw)
    if r.returncode != 0:
        sys.exit(f'prepare.py: {cmd[0]} failed ({r.returncode})')


def main():
    main_aars = explode('main')
    test_aars = explode('test')

    # Classes of the AARs.
    jars = [j for d in main_aars for j in jars_of(d)]
    key = digest(jars)
    aar_classes = os.path.join(T, 'aar-classes')
    if not unchanged('aar-classes', key):
        shutil.rmtree(aar_classes, ignore_errors=True)
        os.makedirs(aar_classes)
        for j in jars:
            unzip(j, aar_classes)
        mark('aar-classes', key)
    test_jars = [j for d in test_aars for j in jars_of(d)]
    key = digest(test_jars)
    if not unchanged('test-aar-classes', key):
        for j in test_jars:
            unzip(j, os.path.join(T, 'test-classes'))
        mark('test-aar-classes', key)

    # Resources and R ("check" only runs aapt over the resources, into a scratch folder).
    stubs = os.path.join(BASE, 'stubs')
    if MODE == 'check':
        scratch = os.path.join(T, 'aapt-check')
        shutil.rmtree(scratch, ignore_errors=True)
        os.makedirs(scratch)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
               '-I', FRAMEWORK, '-J', scratch, '-F', os.path.join(scratch, 'resources.ap_')]
        for d in [RES] + [os.path.join(T, 'aar-res', os.path.basename(d)) for d in main_aars]:
            if os.path.isdir(d):
                cmd[cmd.index('-M'):cmd.index('-M')] = ['-S', d]
        run(cmd)
        print('aapt: resources are fine')
        return
    key = digest([RES, MANIFEST, SOURCES, stubs] + [os.path.join(d, 'res') for d in main_aars] + [__file__])
    r_classes = os.path.join(T, 'r-classes')
    if not unchanged('r', key):
        res_dirs = []
        for d in main_aars:
            if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
                dest = os.path.join(T, 'aar-res', os.path.basename(d))
                rewrite_res(os.path.join(d, 'res'), dest)
                res_dirs.append(dest)
        packages = {p for p in (aar_package(d) for d in main_aars) if p}
        packages |= source_r_packages([SOURCES, stubs])
        manifest_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
        packages.discard(manifest_pkg)
        gen = os.path.join(T, 'r-gen')
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
        if os.path.isdir(RES):
            cmd[cmd.index('-M'):cmd.index('-M')] = ['-S', RES]
        for d in res_dirs:
            cmd[cmd.index('-M'):cmd.index('-M')] = ['-S', d]
        run(cmd)
        # One R is compiled; every other package gets a copy of its classes under its own name,
        # as aapt's --extra-packages would write the same R into each of them.
        shutil.rmtree(r_classes, ignore_errors=True)
        os.makedirs(r_classes)
        sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
        # The libraries' classes read X_android_<attr> for the newer attributes declared locally
        # (e.g. ColorStateListItem_android_lStar): each gets that name too, at the local index.
        for src in sources:
            text = open(src, encoding='utf-8').read()
            for attr in NEWER_ATTRS:
                text = re.sub(r'( +public static final int (\w+)_%s *= *(\d+);\n)' % attr,
                              r'\1        public static final int \2_android_%s = \3;\n' % attr, text)
            open(src, 'w', encoding='utf-8').write(text)
        run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', r_classes] + sources)
        main_dir = os.path.join(r_classes, *manifest_pkg.split('.'))
        originals = [f for f in os.listdir(main_dir) if f == 'R.class' or f.startswith('R$')]
        old = manifest_pkg.replace('.', '/') + '/R'
        for pkg in packages:
            new = pkg.replace('.', '/') + '/R'
            dest = os.path.join(r_classes, *pkg.split('.'))
            os.makedirs(dest, exist_ok=True)
            for f in originals:
                data = open(os.path.join(main_dir, f), 'rb').read()
                open(os.path.join(dest, f), 'wb').write(rename_class(data, old, new))
        mark('r', key)

    # target/classes: AAR classes and R, laid out afresh for a normal build.
    classes = os.path.join(T, 'classes')
    if MODE != 'full':
        shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    run(['cp', '-rf', aar_classes + '/.', classes + '/'])
    run(['cp', '-rf', r_classes + '/.', classes + '/'])


if __name__ == '__main__':
    main()
