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
# pass 1: what the seeds reach; pass 2: all of it as sources, so that javac checks each file whole
# (up to its flow checks, even while other files still have errors)
web -verbose $(sed 's#^#src/main/java/#' build-support/web-files.txt) 2>&1 \
  | grep -oP '\[parsing started \w+\[\K[^\]]+' | sed "s#^$PWD/##; s#:#/#" | grep -v '^stubs/android' | sort -u > target/web-files.txt
web $(cat target/web-files.txt) > target/web-check.log 2>&1
echo "files: $(wc -l < target/web-files.txt)"
echo "errors: $(grep -c ': error:' target/web-check.log)"
grep -oP '^[^:]+(?=:\d+: error:)' target/web-check.log | sort | uniq -c | sort -rn | head -"${TOP:-20}"
