"""Stand-in for the report server: answers POST /rapportVisite with a PDF listing the codes."""
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from reportlab.pdfgen import canvas


class Rapports(BaseHTTPRequestHandler):
    def do_POST(self):
        codes = self.rfile.read(int(self.headers["Content-Length"])).decode()
        self.send_response(200)
        self.end_headers()
        page = canvas.Canvas(self.wfile)
        texte = page.beginText(72, 770)
        texte.textLines("Rapport de visite\n" + codes)
        page.drawText(texte)
        page.save()


HTTPServer(("localhost", int((sys.argv + ["8080"])[1])), Rapports).serve_forever()
