#!/usr/bin/env bash
# Starts the app under Robolectric from the project's manifest (Application, then MainActivity)
# and prints what its first screen shows; on x86_64 it also writes target/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
graphics=()
if [ "$(uname -m)" = "x86_64" ]; then graphics=(-Drobolectric.graphics=-Drobolectric.graphicsMode=NATIVE); fi
MAVEN_OPTS=${MAVEN_OPTS:--Xmx3g} mvn -o -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false "${graphics[@]}" "$@"
