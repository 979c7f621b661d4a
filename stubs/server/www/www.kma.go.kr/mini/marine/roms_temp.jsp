<html><head><meta charset="utf-8"><title>수온 예측</title></head><body>
<form><input type="hidden" class="time" value="2024.05.01.09">
<select id="fctTime"><option value="F000">+0h</option><option value="F003">+3h</option><option value="F006">+6h</option></select></form>
<img id="chart_image" src="/repositary/image/ocn/roms/roms_temp_F000.png" alt="수온">
</body></html>
