CREATE TABLE category (category_id INTEGER PRIMARY KEY, category_name TEXT NOT NULL UNIQUE, group_id INTEGER NOT NULL DEFAULT 0);
CREATE TABLE entity_master (entity_id INTEGER PRIMARY KEY, entity_name TEXT NOT NULL, category_id INTEGER NOT NULL, sub_category TEXT, description TEXT NOT NULL DEFAULT '', image_name TEXT, free_flag INTEGER NOT NULL DEFAULT 1);
CREATE TABLE entity_detail (id INTEGER PRIMARY KEY, entity_id INTEGER NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL);
CREATE TABLE usp_list (id INTEGER PRIMARY KEY, data_set_name TEXT NOT NULL);
CREATE TABLE usp_master (id INTEGER PRIMARY KEY, data_set_name TEXT, attribute1 TEXT, attribute2 TEXT, attribute3 TEXT, attribute4 TEXT, attribute5 TEXT, attribute12 TEXT, attribute13 TEXT, attribute14 TEXT);
CREATE TABLE usp_detail (id INTEGER PRIMARY KEY, attribute_name TEXT NOT NULL, attribute_value TEXT NOT NULL, is_used INTEGER NOT NULL DEFAULT 0, sequence INTEGER NOT NULL DEFAULT 0);
CREATE TABLE event (id INTEGER PRIMARY KEY, month INTEGER NOT NULL, event_text TEXT NOT NULL);
CREATE TABLE timeline (id INTEGER PRIMARY KEY, title TEXT NOT NULL, entity_id INTEGER NOT NULL);
CREATE TABLE QuizType (id INTEGER PRIMARY KEY, name TEXT, nameToShow TEXT NOT NULL, quizType TEXT, status INTEGER NOT NULL DEFAULT 1);
CREATE TABLE favourite (id INTEGER PRIMARY KEY AUTOINCREMENT, entity_id INTEGER NOT NULL UNIQUE, category_id INTEGER NOT NULL DEFAULT 0, is_synced INTEGER NOT NULL DEFAULT 0);
CREATE TABLE favourite_category (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, comment TEXT);
CREATE TABLE quiz_attempt (id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT NOT NULL, first_try INTEGER, second_try INTEGER, third_try INTEGER, incorrect INTEGER, correct INTEGER, total INTEGER, bar_value REAL, percent REAL, type INTEGER NOT NULL, detail TEXT NOT NULL DEFAULT '', trend INTEGER NOT NULL DEFAULT 0);
CREATE TABLE selected_category (name TEXT PRIMARY KEY);
CREATE TABLE pending_contribution (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, payload TEXT);
CREATE TABLE app_info (app_id INTEGER PRIMARY KEY, app_name TEXT, app_logo_url TEXT, play_store_url TEXT, play_store_logo_url TEXT, factfile TEXT, featured TEXT, flyer TEXT, play_store_live INTEGER, featured_interval INTEGER, factfile_interval INTEGER, flyer_interval INTEGER, in_featured_list INTEGER, in_factfile_list INTEGER, in_flyer_list INTEGER, in_more_games_list INTEGER);
CREATE TABLE app_list (id INTEGER PRIMARY KEY, name TEXT, url TEXT);
INSERT INTO QuizType VALUES (2,'Guess the term','Guess the term','term quiz',1),
(3,'Identify the name from image','Identify the name from image','image quiz',1),
(4,'Identify the image from name','Identify the image from name','name quiz',1),
(5,'Feature quiz','Feature quiz','feature quiz',1);
INSERT INTO category VALUES (1,'Dinosaurs',0),(2,'Fossils',0),(3,'Quotes',0);
INSERT INTO entity_master VALUES
(1,'Tyrannosaurus',1,NULL,'Tyrannosaurus was a large meat-eating dinosaur of the Late Cretaceous that walked on two legs.','tyrannosaurus.png',1),
(2,'Triceratops',1,NULL,'Triceratops was a plant-eating dinosaur with three horns and a bony frill.','triceratops.png',1),
(3,'Stegosaurus',1,NULL,'Stegosaurus was a Jurassic plant-eater with two rows of plates along its back and a spiked tail.','stegosaurus.png',1),
(4,'Velociraptor',1,NULL,'Velociraptor was a small feathered predator with a curved claw on each foot.','velociraptor.png',1),
(5,'Brachiosaurus',1,NULL,'Brachiosaurus was a long-necked sauropod whose front legs were longer than its hind legs.','brachiosaurus.png',1),
(6,'Iguanodon',1,NULL,'Iguanodon was a plant-eating dinosaur with a spike on each thumb.','iguanodon.png',1),
(7,'Ankylosaurus',1,NULL,'Ankylosaurus was an armoured dinosaur with a heavy club at the end of its tail.','ankylosaurus.png',1),
(8,'Diplodocus',1,NULL,'Diplodocus was a very long sauropod with a whip-like tail.','diplodocus.png',0),
(9,'Ammonite',2,NULL,'An ammonite is an extinct sea animal with a coiled, chambered shell.','ammonite.png',1),
(10,'Trilobite',2,NULL,'A trilobite is an extinct sea arthropod whose body was divided into three lobes.','trilobite.png',1),
(11,'Coprolite',2,NULL,'A coprolite is fossilised dung.','coprolite.png',1),
(12,'Amber',2,NULL,'Amber is fossilised tree resin that can trap small animals such as insects.','amber.png',1),
(13,'Trace fossil',2,NULL,'A trace fossil records what an animal did, such as a footprint or a burrow.','trace_fossil.png',1),
(14,'Petrification',2,NULL,'Petrification is the process by which minerals replace buried tissue and turn it to stone.','petrification.png',1),
(15,'Index fossil',2,NULL,'An index fossil is a widespread, short-lived species used to date the rocks it is found in.','index_fossil.png',1),
(16,'Stromatolite',2,NULL,'A stromatolite is a layered rock built by mats of microbes, among the oldest signs of life.','stromatolite.png',0),
(17,'Charles Darwin',3,'Palaeontologists','I look at the natural geological record, as a history of the world imperfectly kept, and written in a changing dialect.',NULL,1),
(18,'Mary Anning',3,'Palaeontologists','The world has used me so unkindly, I fear it has made me suspicious of everyone.',NULL,1);
INSERT INTO entity_detail VALUES (1,1,'Period','Late Cretaceous'),(2,1,'Diet','Meat'),(3,2,'Period','Late Cretaceous'),(4,2,'Diet','Plants'),(5,9,'Period','Devonian to Cretaceous'),(6,9,'Relatives','Squid and octopus');
INSERT INTO timeline VALUES (1,'Jurassic',3),(2,'Jurassic',5),(3,'Cretaceous',6),(4,'Cretaceous',1);
INSERT INTO event VALUES (1,1,'26 January 1884: Roy Chapman Andrews, fossil hunter in the Gobi Desert, is born.'),
(2,2,'12 February 1809: Charles Darwin is born.'),
(3,3,'9 March 1847: Mary Anning dies at Lyme Regis.'),
(4,4,'19 April 1882: Charles Darwin dies.'),
(5,5,'21 May 1799: Mary Anning is born.'),
(6,6,'15 June 1946: Jack Horner, who studied dinosaur nesting sites, is born.'),
(7,7,'20 July 1804: Richard Owen is born.'),
(8,8,'23 August 1769: Georges Cuvier is born.'),
(9,9,'9 September 1823: Joseph Leidy is born.'),
(10,10,'29 October 1831: Othniel Charles Marsh is born.'),
(11,11,'24 November 1859: On the Origin of Species is published.'),
(12,12,'18 December 1892: Richard Owen dies.');
INSERT INTO usp_list VALUES (1,'People'),(2,'Experiment'),(3,'event'),(4,'invention');
INSERT INTO usp_detail VALUES (1,'attribute2','Image',0,0),(2,'attribute3','Date',1,1),(3,'attribute4','Place',1,2),(4,'attribute5','About',1,3);
INSERT INTO usp_master (id,data_set_name,attribute1,attribute2,attribute3,attribute4,attribute5) VALUES
(1,'People','Mary Anning','mary_anning.png','1799-1847','Lyme Regis, England','Fossil collector who found early ichthyosaur and plesiosaur skeletons.'),
(2,'People','Richard Owen','richard_owen.png','1804-1892','England','Named the Dinosauria in 1842.'),
(3,'Experiment','Radiometric dating','radiometric_dating.png','1907',NULL,'Measuring radioactive decay in rocks gives their age in years.'),
(4,'invention','CT scanning of fossils','ct_scanning.png',NULL,NULL,'X-ray scans show the inside of a fossil without breaking it.'),
(5,'Museum','Natural History Museum','natural_history_museum.png','1881','London','Holds fossils collected by Mary Anning.'),
(6,'Museum','American Museum of Natural History','american_museum.png','1869','New York','Holds a large collection of dinosaur fossils.');
