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
        print(f'round {round_}: {len(bad_main)} more files and {len(bad_test)} tests excluded')
        write(read() | bad_main)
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
