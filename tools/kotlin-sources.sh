#!/bin/bash
# Copies the Kotlin files of src/main/kotlin that pom.xml's exclude list doesn't name to
# target/kotlin-src, where kotlin-maven-plugin compiles them (it has no exclude list of its own).
set -euo pipefail
out=target/kotlin-src
rm -rf "$out"
mkdir -p "$out"
excluded=$(sed -n 's|.*<exclude>\(.*\.kt\)</exclude>.*|\1|p' pom.xml)
cd src/main/kotlin
find . -name '*.kt' | sed 's|^\./||' | while read -r file; do
    grep -qxF "$file" <<<"$excluded" && continue
    mkdir -p "../../../$out/$(dirname "$file")"
    cp "$file" "../../../$out/$file"
done
