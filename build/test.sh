#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: installs Debian's aapt and framework-res.apk
# where they are missing, then runs Maven (which fetches the rest from Maven Central).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
fi
mvn -B -Dstyle.color=never test "$@"
