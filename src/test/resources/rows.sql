INSERT INTO T_S_USER VALUES ('U1', '张三', 'p1'), ('U2', '李四', 'p2');
INSERT INTO T_S_USER_POST VALUES ('U1', 'P1', '投资经理'), ('U1', 'P2', '组合技术');
INSERT INTO T_P_AB_PORT VALUES
    ('G1', '华夏基金', '华夏', '[root]', 'ZJ'),
    ('G11', '华夏优选', '优选', 'G1', 'ZJ'),
    ('P001', '华夏优选股票', '优选股票', 'G11', 'ZJ'),
    ('P002', '华夏稳健债券', '稳健债券', 'G11', 'ZJ'),
    ('G2', '南方基金', '南方', '[root]', 'ZQ'),
    ('P003', '南方成长混合', '成长混合', 'G2', 'ZQ'),
    ('P004', '南方价值精选', '价值精选', 'G2', 'ZJ'),
    ('P005', '独立组合', '独立', '[root]', 'ZJ');
INSERT INTO T_P_AB_PORT_CUSTOM VALUES ('U1', 'F1', 'ZQ'), ('U1', 'F2', 'ASS');
INSERT INTO T_S_STOCK_TYPE VALUES ('EQ', '股票', '[root]'), ('EQ01', 'A股', 'EQ'), ('BD', '债券', '[root]'), ('BD01', '国债', 'BD');
INSERT INTO T_S_FUN VALUES ('BB', '报表', '[root]'), ('BB01', '日报', 'BB'), ('BB0101', '资产日报', 'BB01'),
    ('BB0102', '估值日报', 'BB01'), ('BB02', '月报', 'BB');
INSERT INTO T_S_RIGHT VALUES
    ('U1', 'P1', 'PORT', 'G1'), ('U1', 'P1', 'PORT', 'G11'), ('U1', 'P1', 'PORT', 'P001'), ('U1', 'P1', 'PORT', 'P002'),
    ('U1', 'P2', 'PORT', 'G2'), ('U1', 'P2', 'PORT', 'P003'),
    ('U1', 'P1', 'DA', 'EQ'), ('U1', 'P1', 'DA', 'EQ01'),
    ('U1', 'P1', 'FUN', 'BB0101'), ('U1', 'P2', 'FUN', 'BB0102');
INSERT INTO T_S_LIST_HEAD VALUES ('fun', 'C_FUN_CODE', '功能代码'), ('fun', 'C_FUN_NAME', '功能名称');
INSERT INTO T_S_APP_LINK VALUES ('OTHER', 'http', 'localhost', '9090', 'other'),
    ('REPORTCENTER', 'http', 'localhost', '8081', 'report'), ('REPORTCENTER', 'https', 'localhost', '8443', 'report2');
