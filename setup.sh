#!/usr/bin/env bash
# What Debian must provide for the build (run as root on a fresh machine): Debian's aapt (v1),
# the API-29 framework-res.apk it links against, unzip and perl for the resource step.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || ! command -v perl >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip perl
fi
command -v mvn >/dev/null || { apt-get update -qq; DEBIAN_FRONTEND=noninteractive apt-get install -y -qq maven; }
aapt version
