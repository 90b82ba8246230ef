-- Schema + seed data for src/main/assets/databases/yogadb.db (SQLiteAssetHelper, version 1). Rebuild: rm -f src/main/assets/databases/yogadb.db && sqlite3 src/main/assets/databases/yogadb.db < build-tools/yogadb.sql
PRAGMA user_version = 1;
BEGIN;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE exercisedetails (
  _id INTEGER PRIMARY KEY AUTOINCREMENT,
  routine_id INTEGER NOT NULL, day_id INTEGER NOT NULL, exercise_id TEXT,
  reps TEXT NOT NULL DEFAULT '0', is_each_side TEXT NOT NULL DEFAULT 'false', sets TEXT DEFAULT '1',
  time_perset TEXT NOT NULL DEFAULT '0', calorie_burn TEXT DEFAULT '5',
  resttime_perset TEXT DEFAULT '0', resttime_afterex TEXT DEFAULT '0', order_id INTEGER NOT NULL,
  menu_name TEXT NOT NULL, tips TEXT DEFAULT '', youtube_url TEXT DEFAULT '', warnings TEXT DEFAULT '',
  display_id TEXT NOT NULL DEFAULT '1', visibility TEXT DEFAULT '', for_date TEXT DEFAULT '',
  menu_icon TEXT NOT NULL DEFAULT '', day_name TEXT DEFAULT '', record_status TEXT NOT NULL DEFAULT 'active');
CREATE INDEX ix_ex_day ON exercisedetails(routine_id, day_id, record_status, order_id);

CREATE TABLE menudetails (
  _id INTEGER PRIMARY KEY AUTOINCREMENT, menu_id INTEGER NOT NULL, menu_name TEXT NOT NULL,
  tips TEXT DEFAULT '', youtube_url TEXT DEFAULT '', warnings TEXT DEFAULT '', display_id TEXT NOT NULL DEFAULT '1',
  menu_icon TEXT NOT NULL DEFAULT '', introduction TEXT DEFAULT '', order_id INTEGER NOT NULL DEFAULT 0,
  parent_id INTEGER NOT NULL DEFAULT 0, is_each_side_to_perform TEXT NOT NULL DEFAULT 'false');

CREATE TABLE daysdetails (
  _id INTEGER PRIMARY KEY AUTOINCREMENT, day_name TEXT NOT NULL, day_id INTEGER NOT NULL,
  routine_id INTEGER NOT NULL, total_exercises TEXT NOT NULL DEFAULT '0',
  break_day_complete_status TEXT NOT NULL DEFAULT 'notcompleted',
  temp_total_exercises TEXT NOT NULL DEFAULT '0', temp_completed_count TEXT NOT NULL DEFAULT '0');
CREATE INDEX ix_days_routine ON daysdetails(routine_id, day_id);

CREATE TABLE activityhistory (
  _id INTEGER PRIMARY KEY AUTOINCREMENT, activity_date TEXT, activity_datetime TEXT,
  workout_name TEXT, kcals INTEGER, total_time INTEGER, routine_id INTEGER, day_id INTEGER,
  total_exercises INTEGER);

CREATE TABLE musicdetails (
  _id INTEGER PRIMARY KEY AUTOINCREMENT, music_file_name TEXT, music_file_title TEXT,
  is_favorite TEXT DEFAULT 'no');

CREATE TABLE settingsdetails (
  _id INTEGER PRIMARY KEY AUTOINCREMENT, gender TEXT, dob TEXT, training_rest INTEGER,
  mute_all TEXT, mute_voice_guide TEXT, mute_couch_tips TEXT, training_start INTEGER,
  height_cm TEXT, notification_hr TEXT, notification_min TEXT);

CREATE TABLE weightdetails (
  _id INTEGER PRIMARY KEY AUTOINCREMENT, weight_lb REAL, weight_date TEXT,
  weight_date_milliseconds INTEGER);

-- Exercise catalogue (temp: not stored). grp: w = warm-up stretch (always the first four of a day),
-- a = abs, r = arms, l = legs, y = yoga/stretch. disp '1' = timed (amt = seconds in time_perset),
-- '2' = reps (amt = reps). vid '' = no video.
CREATE TEMP TABLE ex (k INTEGER PRIMARY KEY, grp TEXT, name TEXT, icon TEXT, disp TEXT, amt INTEGER,
  side TEXT, cal INTEGER, tips TEXT, vid TEXT);
INSERT INTO ex VALUES
 (1,'w','Neck Rolls','ex_neck_roll','1',30,'false',2,'Roll your head slowly in a full circle and keep your shoulders relaxed.','ygNeckRoll1'),
 (2,'w','Shoulder Rolls','ex_neck_roll','1',30,'false',2,'Lift your shoulders to your ears and roll them back and down.',''),
 (3,'w','Side Bend Stretch','ex_side_bend','1',30,'true',2,'Reach one arm over your head and bend gently to the other side.','ygSideBend1'),
 (4,'w','Cat Cow Stretch','ex_cat_cow','2',10,'false',3,'On hands and knees, round your back up and then let it sink down.','ygCatCow001'),
 (5,'a','Crunches','ex_crunch','2',16,'false',5,'Lift your shoulders off the floor and keep your lower back down.','ygCrunches1'),
 (6,'a','Plank','ex_plank','1',30,'false',6,'Keep your body in a straight line from head to heels.','ygPlank0001'),
 (7,'a','Bicycle Crunch','ex_crunch','2',20,'true',6,'Bring one elbow towards the opposite knee, then switch sides.',''),
 (8,'a','Leg Raises','ex_crunch','2',12,'false',5,'Lie on your back and lift your straight legs up slowly.','ygLegRaise1'),
 (9,'a','Mountain Climbers','ex_plank','1',30,'false',8,'From a plank, drive your knees to your chest one after the other.',''),
 (10,'r','Push Ups','ex_push_up','2',10,'false',7,'Lower your chest to the floor with your elbows close to your body.','ygPushUps01'),
 (11,'r','Tricep Dips','ex_push_up','2',12,'false',6,'Use a chair behind you and bend your elbows to lower your hips.',''),
 (12,'r','Arm Circles','ex_arm_circle','1',30,'false',3,'Hold your arms out to the sides and make small circles.','ygArmCircl1'),
 (13,'r','Plank Shoulder Taps','ex_plank','2',16,'true',6,'In a plank, tap each shoulder with the opposite hand.',''),
 (14,'r','Wall Push Ups','ex_push_up','2',12,'false',4,'Stand facing a wall and push away from it with your hands.','ygWallPush1'),
 (15,'l','Squats','ex_squat','2',15,'false',7,'Push your hips back and keep your knees behind your toes.','ygSquats001'),
 (16,'l','Lunges','ex_lunge','2',12,'true',7,'Step forward and lower your back knee towards the floor.',''),
 (17,'l','Glute Bridge','ex_bridge','2',15,'false',5,'Lie on your back and lift your hips until your body is straight.','ygBridge001'),
 (18,'l','Wall Sit','ex_squat','1',30,'false',6,'Sit against a wall with your knees bent at a right angle.',''),
 (19,'l','Calf Raises','ex_squat','2',20,'false',4,'Rise onto your toes and lower your heels slowly.','ygCalfRais1'),
 (20,'y','Tree Pose','ex_tree','1',30,'true',3,'Stand on one leg and rest the other foot on your inner leg.','ygTreePose1'),
 (21,'y','Warrior Two','ex_lunge','1',30,'true',4,'Bend your front knee and stretch your arms out to the sides.',''),
 (22,'y','Cobra Pose','ex_cobra','1',20,'false',3,'Lie on your front and lift your chest with your hands.','ygCobraPos1'),
 (23,'y','Child Pose','ex_cat_cow','1',30,'false',2,'Sit back on your heels and rest your forehead on the floor.',''),
 (24,'y','Downward Dog','ex_cobra','1',30,'false',4,'Lift your hips high and press your heels towards the floor.','ygDownDog01'),
 (25,'y','Seated Forward Bend','ex_side_bend','1',30,'false',3,'Sit with straight legs and reach towards your toes.','');

-- Catalogue for the custom plan screen: categories (parent_id 0; _id, order_id and name order agree),
-- then one leaf per exercise with parent_id = the category's menu_id.
INSERT INTO menudetails (_id, menu_id, menu_name, tips, display_id, menu_icon, order_id, parent_id) VALUES
 (1,101,'Abs','Core exercises','1','ex_crunch',1,0),
 (2,102,'Arms','Arm and chest exercises','1','ex_push_up',2,0),
 (3,103,'Legs','Leg and glute exercises','1','ex_squat',3,0),
 (4,104,'Stretching','Stretches and yoga poses','1','ex_tree',4,0);
INSERT INTO menudetails (menu_id, menu_name, tips, youtube_url, display_id, menu_icon, introduction, order_id, parent_id, is_each_side_to_perform)
 SELECT 200 + k, name, tips, CASE vid WHEN '' THEN '' ELSE 'https://www.youtube.com/embed/' || vid END, disp, icon, tips,
   10 + k, CASE grp WHEN 'a' THEN 101 WHEN 'r' THEN 102 WHEN 'l' THEN 103 ELSE 104 END, side
 FROM ex ORDER BY k;

-- Routine days: pool = exercise groups to draw from, n = exercises after the 4 warm-ups (0 = rest day).
CREATE TEMP TABLE d (routine INTEGER, day INTEGER, name TEXT, pool TEXT, n INTEGER);
INSERT INTO d VALUES
 (1486,2087,'Stay In Shape','arl',6),(1476,2075,'Abs beginner','a',4),(1485,2086,'Immunity Booster','ly',5),
 (1480,2079,'ABS INTERMEDIATE','a',5),(1481,2080,'ABS ADVANCE','ar',6),
 (1545,2282,'ARM BEGINNER','r',4),(1546,2283,'ARM INTERMEDIATE','r',5),(1544,2281,'FULL BODY ADVANCE','arl',8),
 (1542,2279,'FULL BODY BEGINNER','arl',5),(1543,2280,'Full Body Intermediate','arl',6),
 (1537,2274,'FULL BODY STRETCHING','y',5),(1540,2277,'KNEE PAIN RELIEF','ly',4),
 (1539,2276,'LOWER BACK PAIN RELIEVER','y',4),(1536,2273,'MORNING ROUTINE','ay',5),
 (1541,2278,'POSTURE CORRECTION','ry',4),(1534,2271,'PRE EXERCISE STRETCHING','y',3),
 (1538,2275,'STRETCHING FOR OFFICE','ry',4),(1535,2272,'YOGA FOR BEGINNERS','y',5),
 (1530,2267,'ABS ADVANCE','ar',6),(1528,2265,'Abs beginner','a',4),(1529,2266,'ABS INTERMEDIATE','a',5),
 (1532,2269,'Stay In Shape','arl',6),(1531,2268,'Immunity Booster','ly',5),(1547,2284,'ARM ADVANCE','ar',6);
-- Plans easy 1557 (days 3001-3007), normal 1558 (3101-3107), hard 1559 (3201-3207); days 4 and 7 rest.
INSERT INTO d
 SELECT p.r, p.base + s.i, 'Day ' || s.i, s.pool, CASE s.pool WHEN '' THEN 0 ELSE p.n END
 FROM (SELECT 1557 AS r, 3000 AS base, 4 AS n UNION ALL SELECT 1558, 3100, 5 UNION ALL SELECT 1559, 3200, 7) p,
      (SELECT 1 AS i, 'al' AS pool UNION ALL SELECT 2, 'ry' UNION ALL SELECT 3, 'arl' UNION ALL SELECT 4, ''
       UNION ALL SELECT 5, 'ay' UNION ALL SELECT 6, 'rl' UNION ALL SELECT 7, '') s;

INSERT INTO daysdetails (day_name, day_id, routine_id, total_exercises, break_day_complete_status, temp_total_exercises, temp_completed_count)
 SELECT name, day, routine, CAST(CASE n WHEN 0 THEN 0 ELSE n + 4 END AS TEXT), 'notcompleted',
   CAST(CASE n WHEN 0 THEN 0 ELSE n + 4 END AS TEXT), '0'
 FROM d ORDER BY routine, day;

-- Exercises: the 4 warm-ups (order 10000-40000), then n exercises of the day's pool, rotated by day id.
WITH pick AS (
  SELECT d.routine, d.day, d.name AS dname, ex.k AS pos, ex.* FROM d JOIN ex ON ex.grp = 'w' WHERE d.n > 0
  UNION ALL
  SELECT routine, day, dname, 5 + (idx - day % c + c) % c, k, grp, name, icon, disp, amt, side, cal, tips, vid FROM (
    SELECT d.routine, d.day, d.name AS dname, d.n, ex.*,
      row_number() OVER (PARTITION BY d.routine, d.day ORDER BY ex.k) - 1 AS idx,
      count(*) OVER (PARTITION BY d.routine, d.day) AS c
    FROM d JOIN ex ON ex.grp <> 'w' AND instr(d.pool, ex.grp) > 0)
  WHERE (idx - day % c + c) % c < n)
INSERT INTO exercisedetails (routine_id, day_id, exercise_id, reps, is_each_side, sets, time_perset, calorie_burn,
  resttime_perset, resttime_afterex, order_id, menu_name, tips, youtube_url, warnings, display_id, visibility,
  for_date, menu_icon, day_name, record_status)
 SELECT routine, day, CAST(200 + k AS TEXT), CAST(CASE disp WHEN '2' THEN amt ELSE 0 END AS TEXT), side, '1',
   CAST(CASE disp WHEN '1' THEN amt ELSE 0 END AS TEXT), CAST(cal AS TEXT), '0', '0', pos * 10000, name, tips,
   CASE vid WHEN '' THEN '' ELSE 'https://www.youtube.com/embed/' || vid END, '', disp, '', '', icon, dname, 'active'
 FROM pick ORDER BY routine, day, pos;

DROP TABLE ex;
DROP TABLE d;
COMMIT;
