#!/usr/bin/env bash
# Starts the stand-in API server (stubs/server) on 127.0.0.1; the port defaults to the one in
# io.prideza.BuildConfig.BASE_URL. OTPs it sends are printed here.
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/test-classes/io/prideza/stubserver/StubServer.class ] || mvn -B -q test-compile
GSON="${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
exec java -cp "target/test-classes:$GSON" io.prideza.stubserver.StubServer "${1:-18081}"
