#!/bin/bash
# Compiles the Kotlin files of src/main/kotlin that pom.xml's exclude list doesn't name into
# target/classes, before javac runs, with the Java sources (src/main/java, stubs/, R) visible.
#   $1: the compile class path (Maven's); the compiler's own jars are in target/kotlinc.
set -euo pipefail
classpath=$1
excluded=$(sed -n 's|.*<exclude>\(.*\.kt\)</exclude>.*|\1|p' pom.xml)
files=()
while read -r file; do
    grep -qxF "${file#src/main/kotlin/}" <<<"$excluded" || files+=("$file")
done < <(find src/main/kotlin -name '*.kt' | sort)
[[ ${#files[@]} -eq 0 ]] && exit 0
# android.jar hides the framework's nullability annotations; android-all keeps them.
java -cp 'target/kotlinc/*' org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
    -Xnullability-annotations=@android.annotation:warn -jvm-target 17 \
    -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r \
    -cp "$classpath" -d target/classes "${files[@]}"
