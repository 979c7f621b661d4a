{"data": [
 {"obsPostName": "가거도", "obsPostId": "SO_0577", "oldId": "SO_0577", "obsLat": "34.06", "obsLon": "125.12", "doNm": "전남"},
 {"obsPostName": "인천", "obsPostId": "DT_0001", "oldId": "DT_0001", "obsLat": "37.45", "obsLon": "126.59", "doNm": "인천"},
 {"obsPostName": "부산", "obsPostId": "DT_0005", "oldId": "DT_0005", "obsLat": "35.10", "obsLon": "129.03"}
]}
