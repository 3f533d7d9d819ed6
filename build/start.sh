#!/usr/bin/env bash
# Starts the app: builds it, then launches its launcher activity under Robolectric (its host here),
# prints the texts the first screen shows and writes a screenshot to target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
fi
mvn -B -q -Dstyle.color=never test-compile
mvn -B -q -Dstyle.color=never exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -Duser.timezone=Asia/Riyadh -cp %classpath com.solvofen.lumiapp.start.AppWindow"
