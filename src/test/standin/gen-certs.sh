#!/bin/sh
# Regenerates the vehicle server stand-in's key (server.p12) and the test JVM's trust store (truststore.p12).
# Password: changeit. The names are the host names in the code's server URLs and WeChat's web API (see hosts).
set -e
cd "$(dirname "$0")"
rm -f server.p12 truststore.p12 server.crt
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=vehicle-server.example" \
  -ext "SAN=dns:vehicle-server.example,dns:www.app-server.example,dns:api.vehicle.example,dns:api.weixin.qq.com" \
  -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias standin -keystore server.p12 -storepass changeit -rfc -file server.crt
keytool -importcert -noprompt -alias standin -file server.crt -keystore truststore.p12 -storetype PKCS12 -storepass changeit
rm -f server.crt
