#!/usr/bin/env bash
# Starts the app as a phone would, with Robolectric as the phone: the stand-in API server on the
# address BuildConfig.BASE_URL names, then the launcher activity from the manifest; prints the
# screen it settles on with its texts and buttons.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dstyle.color=never test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.redirectTestOutputToFile=false 2>&1 | sed -n '/^Screen: /,$p'
