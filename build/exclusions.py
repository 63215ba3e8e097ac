#!/usr/bin/env python3
"""Keeps the pom's exclusion lists: the files of src/main/java that are not in the build yet, and
the tests (src/test/java) of code that is still out.

  build/exclusions.py errors LOG...   files with compile errors in Maven logs (normal or -Pfull)
  build/exclusions.py add FILE...     put files on the list
  build/exclusions.py remove FILE...  take files off the list (paths relative to src/main/java;
                                      a test as test:path relative to src/test/java)
  build/exclusions.py settle          build (main and tests), put every file with an error on its
                                      list, repeat until the build is green
  build/exclusions.py list [tests]    the list
"""
import fcntl, os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(BASE, 'pom.xml')
MARKERS = {'main': ('<!-- BEGIN EXCLUDED -->', '<!-- END EXCLUDED -->'),
           'test': ('<!-- BEGIN EXCLUDED TESTS -->', '<!-- END EXCLUDED TESTS -->')}
ERROR = re.compile(r'^\[ERROR\] (?:file://)?(?:%s/)?(src/main/java|target/included-src|src/test/java|target/included-test-src)/([^:\[]+\.(?:kt|java))' % re.escape(BASE))


def read(kind='main'):
    begin, end = MARKERS[kind]
    text = open(POM, encoding='utf-8').read()
    block = text[text.index(begin) + len(begin):text.index(end)]
    return set(re.findall(r'<exclude>([^<]+)</exclude>', block))


def write(files, kind='main'):
    begin, end = MARKERS[kind]
    text = open(POM, encoding='utf-8').read()
    head, tail = text[:text.index(begin) + len(begin)], text[text.index(end):]
    indent = ' ' * 20
    body = ''.join(f'\n{indent}<exclude>{f}</exclude>' for f in sorted(files))
    open(POM, 'w', encoding='utf-8').write(head + body + '\n' + indent + tail)


def errors(logs):
    """Files with errors, tests given as test:path."""
    found = set()
    for log in logs:
        for line in open(log, encoding='utf-8', errors='replace'):
            m = ERROR.match(line)
            if m:
                found.add(('test:' if 'test' in m.group(1) else '') + m.group(2))
    return found


def split(files):
    main = {f for f in files if not f.startswith('test:')}
    return main, {f[5:] for f in files if f.startswith('test:')}


DECLARED = re.compile(r'^(?:@\S+\s+)*(?:(?:public|internal|private|protected|final|abstract|open|data|sealed|enum|'
                      r'annotation|inline|value|static)\s+)*(?:class|interface|object|enum|@interface|typealias)\s+(\w+)', re.M)


def dependents(excluded, candidates):
    """Files among candidates that name a class declared in an excluded file (by import, or by its
    simple name in the same package): they can't compile either, so they leave with it."""
    root = os.path.join(BASE, 'src/main/java')

    def info(rel):
        text = open(os.path.join(root, rel), encoding='utf-8', errors='replace').read()
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
        return (pkg.group(1) if pkg else ''), text

    names = {}
    for rel in excluded:
        if os.path.exists(os.path.join(root, rel)):
            pkg, text = info(rel)
            for n in DECLARED.findall(text):
                names[pkg + '.' + n] = (pkg, n)
    out = set()
    for rel in candidates:
        if not os.path.exists(os.path.join(root, rel)):
            continue
        pkg, text = info(rel)
        imports = set(re.findall(r'^import\s+([\w.]+)', text, re.M))
        for fq, (p, n) in names.items():
            if fq in imports or (p == pkg and re.search(r'\b%s\b' % n, text)):
                out.add(rel)
                break
    return out


def settle():
    env = dict(os.environ)
    env.pop('MAVEN_OPTS', None)
    for round_ in range(1, 100):
        log = os.path.join(BASE, 'target', 'settle.log')
        os.makedirs(os.path.dirname(log), exist_ok=True)
        with open(log, 'w') as out:
            rc = subprocess.run(['mvn', '-B', 'test-compile'], cwd=BASE, stdout=out, stderr=subprocess.STDOUT, env=env).returncode
        if rc == 0:
            print(f'round {round_}: green')
            return
        bad_main, bad_test = split(errors([log]))
        if not bad_main and not bad_test:
            sys.exit(f'round {round_}: the build failed with no file error; see {log}')
        current = read()
        all_files = {os.path.relpath(os.path.join(d, f), os.path.join(BASE, 'src/main/java'))
                     for d, _, fs in os.walk(os.path.join(BASE, 'src/main/java')) for f in fs}
        new = bad_main - current
        while new:
            more = dependents(new, all_files - current - bad_main)
            bad_main |= more
            new = more
        print(f'round {round_}: {len(bad_main)} more files and {len(bad_test)} tests excluded')
        write(current | bad_main)
        write(read('test') | bad_test, 'test')


def main():
    cmd, args = sys.argv[1], sys.argv[2:]
    lock = open(POM + '.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    main_files, test_files = split(set(args))
    if cmd == 'errors':
        print('\n'.join(sorted(errors(args))))
    elif cmd == 'add':
        write(read() | main_files)
        write(read('test') | test_files, 'test')
    elif cmd == 'remove':
        write(read() - main_files)
        write(read('test') - test_files, 'test')
    elif cmd == 'settle':
        settle()
    elif cmd == 'list':
        print('\n'.join(sorted(read('test' if args == ['tests'] else 'main'))))


if __name__ == '__main__':
    main()
