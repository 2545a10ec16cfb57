#!/usr/bin/env python3
"""Stand-in for the Consul agent's HTTP API (Consul itself is not served here).

A small in-memory agent for running and testing this library on one machine:
service registration, health (every registered service counts as passing),
the catalog, the leader status and the KV store. Blocking-query parameters
(index, wait) are answered at once, with an X-Consul-Index header.

    python3 stubs/consul_agent.py [--port 8500]
"""
import argparse
import base64
import json
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlparse

LOCK = threading.Lock()
STATE = {"index": 1, "services": {}, "kv": {}}


def bump():
    STATE["index"] += 1
    return STATE["index"]


def agent_service(reg):
    """The agent's view of a registration (/v1/agent/services)."""
    return {
        "ID": reg["ID"], "Service": reg["Name"], "Tags": reg["Tags"], "Meta": reg["Meta"],
        "Address": reg["Address"], "Port": reg["Port"], "EnableTagOverride": False,
        "Weights": {"Passing": 1, "Warning": 1},
    }


def health_entry(reg):
    service = agent_service(reg)
    check = {"Node": "local", "CheckID": "service:" + reg["ID"], "Name": "Service '%s' check" % reg["Name"],
             "Status": "passing", "Notes": "", "Output": "", "ServiceID": reg["ID"],
             "ServiceName": reg["Name"], "ServiceTags": reg["Tags"]}
    return {"Node": {"ID": "local", "Node": "local", "Address": "127.0.0.1", "Datacenter": "dc1",
                     "TaggedAddresses": {}, "Meta": {}},
            "Service": service, "Checks": [check]}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def reply(self, body, status=200, raw=False):
        data = body if raw else json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/octet-stream" if raw else "application/json")
        self.send_header("X-Consul-Index", str(STATE["index"]))
        self.send_header("X-Consul-Knownleader", "true")
        self.send_header("X-Consul-Lastcontact", "0")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def not_found(self):
        self.reply(b"", 404, raw=True)

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def route(self):
        url = urlparse(self.path)
        return url.path, parse_qs(url.query, keep_blank_values=True)

    def do_GET(self):
        path, query = self.route()
        with LOCK:
            services = list(STATE["services"].values())
            if path == "/v1/status/leader":
                return self.reply("127.0.0.1:8300")
            if path == "/v1/agent/services":
                return self.reply({s["ID"]: agent_service(s) for s in services})
            if path == "/v1/catalog/services":
                catalog = {}
                for s in services:
                    catalog.setdefault(s["Name"], set()).update(s["Tags"])
                return self.reply({name: sorted(tags) for name, tags in catalog.items()})
            if path.startswith("/v1/health/service/"):
                name = unquote(path[len("/v1/health/service/"):])
                tags = query.get("tag", [])
                return self.reply([health_entry(s) for s in services
                                   if s["Name"] == name and all(t in s["Tags"] for t in tags)])
            if path.startswith("/v1/kv/"):
                return self.kv_get(unquote(path[len("/v1/kv/"):]), query)
        self.not_found()

    def kv_get(self, key, query):
        kv = STATE["kv"]
        if "keys" in query:
            keys = sorted(k for k in kv if k.startswith(key))
            return self.reply(keys) if keys else self.not_found()
        matches = sorted(k for k in kv if k.startswith(key)) if "recurse" in query else [k for k in kv if k == key]
        if not matches:
            return self.not_found()
        if "raw" in query:
            return self.reply(kv[matches[0]]["Value"], raw=True)
        self.reply([{"Key": k, "Flags": kv[k]["Flags"], "LockIndex": 0, "CreateIndex": kv[k]["CreateIndex"],
                     "ModifyIndex": kv[k]["ModifyIndex"],
                     "Value": base64.b64encode(kv[k]["Value"]).decode() if kv[k]["Value"] else None}
                    for k in matches])

    def do_PUT(self):
        path, query = self.route()
        data = self.body()
        with LOCK:
            if path == "/v1/agent/service/register":
                reg = json.loads(data or b"{}")
                name = reg.get("Name")
                if not name:
                    return self.reply(b"Missing service name", 400, raw=True)
                service_id = reg.get("ID") or name
                STATE["services"][service_id] = {
                    "ID": service_id, "Name": name, "Tags": reg.get("Tags") or [], "Meta": reg.get("Meta") or {},
                    "Address": reg.get("Address") or "", "Port": reg.get("Port") or 0}
                bump()
                return self.reply(b"", raw=True)
            if path.startswith("/v1/agent/service/deregister/"):
                service_id = unquote(path[len("/v1/agent/service/deregister/"):])
                if STATE["services"].pop(service_id, None) is None:
                    return self.reply(("Unknown service ID %r" % service_id).encode(), 404, raw=True)
                bump()
                return self.reply(b"", raw=True)
            if path.startswith("/v1/agent/check/pass/"):
                return self.reply(b"", raw=True)
            if path.startswith("/v1/kv/"):
                key = unquote(path[len("/v1/kv/"):])
                old = STATE["kv"].get(key)
                index = bump()
                STATE["kv"][key] = {"Value": data, "Flags": int(query.get("flags", ["0"])[0]),
                                    "CreateIndex": old["CreateIndex"] if old else index, "ModifyIndex": index}
                return self.reply(True)
        self.not_found()

    def do_DELETE(self):
        path, query = self.route()
        with LOCK:
            if path.startswith("/v1/kv/"):
                key = unquote(path[len("/v1/kv/"):])
                for k in [k for k in STATE["kv"] if k == key or ("recurse" in query and k.startswith(key))]:
                    del STATE["kv"][k]
                bump()
                return self.reply(True)
        self.not_found()


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8500)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("consul agent stand-in listening on 127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
