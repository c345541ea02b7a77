-- Stands in for the data backend's database: every table and column the app's SQL names.
-- DataServer runs each statement one by one on an empty SQLite database.
CREATE TABLE ultimaactualizacion (indice TEXT, ultima TEXT);
CREATE TABLE procesiones (nombre TEXT, dia TEXT, hora TEXT, intinerario TEXT, orden INTEGER);
CREATE TABLE cofradias (cofradia TEXT, procesion TEXT, orden INTEGER);
CREATE TABLE situacion (cofradia TEXT, nombre TEXT, historia TEXT, musica TEXT, escultores TEXT,
  curiosidad TEXT, foto TEXT, latitud TEXT, longitud TEXT);
CREATE TABLE grupos (indice TEXT, nombregrupo TEXT, fotopequena TEXT, fotogrande TEXT, orden INTEGER);
CREATE TABLE quehacer (dia TEXT, hacer TEXT, inti1 TEXT, tapear TEXT, inti2 TEXT, comer TEXT,
  inti3 TEXT, dormir TEXT, inti4 TEXT, comprar TEXT, inti5 TEXT);
CREATE TABLE tiendas (nombregrupo TEXT, nombretienda TEXT, fotopequena TEXT, fotogrande TEXT,
  telefono TEXT, orden INTEGER);
CREATE TABLE localizaciones (nombretienda TEXT, direccion TEXT, fotolocalizacion TEXT, descripcion TEXT);
CREATE TABLE ofertas (nombretienda TEXT, foto TEXT, texto TEXT);
CREATE TABLE galeriadefotos (nombretienda TEXT, foto TEXT);
CREATE TABLE penas (indice TEXT, nombregrupo TEXT, fotopequena TEXT, fotogrande TEXT, orden INTEGER);
CREATE TABLE historiapena (dia TEXT, hacer TEXT, inti1 TEXT, tapear TEXT, inti2 TEXT, comer TEXT,
  inti3 TEXT, dormir TEXT, inti4 TEXT, comprar TEXT, inti5 TEXT);
