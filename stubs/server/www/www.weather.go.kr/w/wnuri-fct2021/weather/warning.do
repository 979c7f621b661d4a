<!DOCTYPE html>
<html lang="ko">
<head>
<meta charset="UTF-8">
<title>기상특보 | 기상청 (stand-in sample)</title>
</head>
<body>
<div class="container">
  <div class="cont-box01">
    <h2>기상특보 발표현황</h2>
    <p>2026년 08월 01일 10:00 발표</p>
  </div>
  <div class="wrn-area">
    <div class="left-flid">
      <img src="/w/repositary/image/wrn/img/wrn_now_map.png;jsessionid=STANDIN01" alt="특보 발효현황 지도">
    </div>
    <div class="right-flid">
      <p>특보 내용</p>
      <p>○ 풍랑주의보 : 동해중부먼바다, 동해남부북쪽먼바다</p>
      <p>○ 강풍주의보 : 울릉도.독도</p>
      <p>※ 바다의 물결이 2~4m로 높게 일겠으니, 항해나 조업하는 선박은 유의하기 바랍니다.</p>
    </div>
  </div>
  <div class="wrn-area">
    <div class="left-flid">
      <img src="/w/repositary/image/wrn/img/wrn_pre_map.png" alt="예비특보 현황 지도">
    </div>
  </div>
  <div class="wrn-area">
    <div class="left-flid">
      <p>지도 준비 중</p>
    </div>
  </div>
</div>
</body>
</html>
