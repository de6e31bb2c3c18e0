#!/bin/bash
# Makes what the stand-ins (stubs/standin) need under target/standin/, once: the HTTPS server's keystore
# (self-signed, for uc.qbox.me and the other stand-in hosts), a trust store holding its certificate, and
# the hosts file that maps the app's and the SDK's hosts to the stand-ins' loopback address ($1, default 127.0.0.1).
set -e
cd "$(dirname "$0")/.."
D=target/standin
mkdir -p $D
HOSTS="app.estate-portal.example app.example uc.qbox.me uplog.qbox.me up.qiniu.example img.qiniu.example"
if [ ! -f $D/server.p12 ] || [ ! -f $D/trust.p12 ]; then
  rm -f $D/server.p12 $D/trust.p12 $D/server.crt
  SAN=$(for h in $HOSTS; do printf 'dns:%s,' $h; done)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=uc.qbox.me \
    -ext "SAN=${SAN%,}" -keystore $D/server.p12 -storetype PKCS12 -storepass standin -keypass standin
  keytool -exportcert -alias standin -keystore $D/server.p12 -storepass standin -file $D/server.crt
  keytool -importcert -noprompt -alias standin -file $D/server.crt -keystore $D/trust.p12 -storetype PKCS12 -storepass standin
fi
printf '127.0.0.1 localhost %s\n%s %s\n::1 localhost\n' "$(hostname)" "${1:-127.0.0.1}" "$HOSTS" > $D/hosts
