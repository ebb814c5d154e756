#!/bin/sh
# Starts the stand-in server in the foreground: compiles stubs/server/java with javac (gson from the local Maven repository).
set -e
cd "$(dirname "$0")/../.."
GSON="${GSON:-$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar}"
[ -f "$GSON" ] || mvn -q -B dependency:get -Dartifact=com.google.code.gson:gson:2.8.9
mkdir -p target/stub-server-classes
javac -nowarn -d target/stub-server-classes -cp "$GSON" stubs/server/java/stubserver/*.java
exec java -Djdk.net.hosts.file=stubs/server/hosts -cp "target/stub-server-classes:$GSON" stubserver.StubServer
