#!/usr/bin/env python3
"""Keeps the pom's exclusion list (the files of src/main/java that are not in the build yet).

  build/exclusions.py errors LOG...   files with compile errors in Maven logs (normal or -Pfull)
  build/exclusions.py add FILE...     put files on the list
  build/exclusions.py remove FILE...  take files off the list (paths relative to src/main/java)
  build/exclusions.py settle          build, put every file with an error on the list, repeat
                                      until the build is green
  build/exclusions.py list            the list
"""
import fcntl, os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(BASE, 'pom.xml')
BEGIN, END = '<!-- BEGIN EXCLUDED -->', '<!-- END EXCLUDED -->'
ERROR = re.compile(r'^\[ERROR\] (?:file://)?(?:%s/)?(?:src/main/java|target/included-src)/([^:\[]+\.(?:kt|java))' % re.escape(BASE))


def read():
    text = open(POM, encoding='utf-8').read()
    block = text[text.index(BEGIN) + len(BEGIN):text.index(END)]
    return set(re.findall(r'<exclude>([^<]+)</exclude>', block))


def write(files):
    text = open(POM, encoding='utf-8').read()
    head, tail = text[:text.index(BEGIN) + len(BEGIN)], text[text.index(END):]
    indent = ' ' * 20
    body = ''.join(f'\n{indent}<exclude>{f}</exclude>' for f in sorted(files))
    open(POM, 'w', encoding='utf-8').write(head + body + '\n' + indent + tail)


def errors(logs):
    found = set()
    for log in logs:
        for line in open(log, encoding='utf-8', errors='replace'):
            m = ERROR.match(line)
            if m:
                found.add(m.group(1))
    return found


def settle():
    env = dict(os.environ)
    env.pop('MAVEN_OPTS', None)
    for round_ in range(1, 100):
        log = os.path.join(BASE, 'target', 'settle.log')
        os.makedirs(os.path.dirname(log), exist_ok=True)
        with open(log, 'w') as out:
            rc = subprocess.run(['mvn', '-B', 'compile'], cwd=BASE, stdout=out, stderr=subprocess.STDOUT, env=env).returncode
        if rc == 0:
            print(f'round {round_}: green')
            return
        bad = errors([log])
        if not bad:
            sys.exit(f'round {round_}: the build failed with no file error; see {log}')
        current = read()
        print(f'round {round_}: {len(bad)} more files excluded')
        write(current | bad)


def main():
    cmd, args = sys.argv[1], sys.argv[2:]
    lock = open(POM + '.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    if cmd == 'errors':
        print('\n'.join(sorted(errors(args))))
    elif cmd == 'add':
        write(read() | set(args))
    elif cmd == 'remove':
        write(read() - set(args))
    elif cmd == 'settle':
        settle()
    elif cmd == 'list':
        print('\n'.join(sorted(read())))


if __name__ == '__main__':
    main()
