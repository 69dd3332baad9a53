{"success":1,"category":[
{"id":"1","name":"Cricket Live","category_logo":"cricket.png","app_pakege":"app.example.cricket"},
{"id":"2","name":"Football Live","category_logo":"football.png","app_pakege":"app.example.football"},
{"id":"3","name":"Hockey Live","category_logo":"hockey.png","app_pakege":"app.example.hockey"}
]}
