#!/usr/bin/env bash
# Starts the program: the launcher under Robolectric (native graphics) with the backend stand-in in-process;
# the app goes on by itself and a PNG of each screen it reaches is saved into DIR (default target/screens).
set -euo pipefail
cd "$(dirname "$0")/.."
DIR=$(realpath -m "${1:-target/screens}")
bash tools/setup-debian.sh >/dev/null
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.dir="$DIR"
ls -l "$DIR"
