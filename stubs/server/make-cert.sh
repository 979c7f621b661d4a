#!/bin/sh
# Remakes the stand-in weather server's self-signed certificate (run from stubs/server/; SAN = every host in ./hosts):
# server.p12 = key + certificate for the server, truststore.p12 = the certificate only, for clients.
# Valid 20 years from 2024-01-01 (backdated so a machine clock a little behind still accepts it).
set -e
SAN=$(awk '!/^#/{printf "%sdns:%s", (n++?",":""), $2}' hosts)
rm -f server.p12 truststore.p12
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 7300 -startdate "2024/01/01 00:00:00" -dname "CN=stand-in weather server" \
  -ext "SAN=$SAN" -keystore server.p12 -storetype PKCS12 -storepass changeit
keytool -exportcert -rfc -alias standin -keystore server.p12 -storepass changeit -file standin.pem
keytool -importcert -noprompt -alias standin -file standin.pem -keystore truststore.p12 -storetype PKCS12 -storepass changeit
rm standin.pem
