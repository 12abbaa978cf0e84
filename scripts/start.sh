#!/usr/bin/env bash
# The start command (README "Start"): runs the app under Robolectric from its launcher activity with
# the stand-in server, follows the steps given and prints the texts each screen shows.
#   scripts/start.sh 'tapText:Northtown;wait:1000;back'
#   scripts/start.sh -f steps.txt        (one step a line)
# BUILD_DIR sets Maven's build folder (default target/).
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "${1:-}" = "-f" ]; then
  steps=(-Dsteps.file="$(realpath "$2")")
else
  steps=(-Dsteps="${1:-}")
fi
exec mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${steps[@]}" \
  -Dbuild.dir="${BUILD_DIR:-$PWD/target}"
