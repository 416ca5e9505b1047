#!/usr/bin/env bash
# Compiles the left-out web (README, "Left out of the build") with javac against the built app, to
# count what it still lacks; writes nothing to the tree. Run `mvn test-compile` first (its classes,
# with the AARs' classes unpacked, are the class path). Seeds: build-support/web-files.txt, the
# files of the jobs still out (account page, spot pages and dialogs, widget drawer); javac finds what they name on src/main/java, src/web/java, stubs/android and stubs/web.
# Prints the error count and the files with most errors; full log in target/web-check.log.
set -u
cd "$(dirname "$0")/.."
mvn -B -q --no-transfer-progress dependency:build-classpath -Dmdep.outputFile=target/web-cp.txt >/dev/null 2>&1
rm -rf target/web-check && mkdir -p target/web-check
web() { javac -XDshould-stop.ifError=FLOW -nowarn -encoding UTF-8 -proc:none -implicit:none -Xmaxerrs 100000 -d target/web-check \
  -cp "target/classes:$(cat target/web-cp.txt)" -sourcepath src/main/java:src/web/java:stubs/android:stubs/web "$@"; }
# what the seeds reach: javac checks whole only the files given as sources, so the files found in their
# bodies are given again until none is added; the last round's log is the check
parsed() { grep -oP '\[parsing started \w+\[\K[^\]]+' | sed "s#^$PWD/##; s#:#/#" | grep -v '^stubs/android' | sort -u; }
sed 's#^#src/main/java/#' build-support/web-files.txt | sort > target/web-files.txt
while :; do
  web -verbose $(cat target/web-files.txt) > target/web-check.verbose 2>&1
  parsed < target/web-check.verbose | sort -u - target/web-files.txt > target/web-files.next
  cmp -s target/web-files.next target/web-files.txt && break
  mv target/web-files.next target/web-files.txt
done
grep -v '^\[' target/web-check.verbose > target/web-check.log
echo "files: $(wc -l < target/web-files.txt)"
echo "errors: $(grep -c ': error:' target/web-check.log)"
grep -oP '^[^:]+(?=:\d+: error:)' target/web-check.log | sort | uniq -c | sort -rn | head -"${TOP:-20}"
